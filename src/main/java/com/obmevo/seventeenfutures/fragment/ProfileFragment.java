/*
 * Shows the user's profile screen. onResume reads the login flag and username from PrefsUtils and
 * the stored avatar bytes from the application's avatar store, and onClick sends each tapped row
 * to an activity, a delayed toast, logout or the avatar picker. The reloadOnResume flag ties these
 * together: it starts true, is cleared after every onResume, and is set again only before leaving
 * for login or on logout, so the screen refreshes its state only after those paths. Picked images
 * reach the fragment through one ImagePicker, which needs the fragment's activity-result and
 * permission callbacks forwarded to it.
 */
package com.obmevo.seventeenfutures.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.activity.FeedBackActivity;
import com.obmevo.seventeenfutures.activity.LoginActivity;
import com.obmevo.seventeenfutures.activity.MessageActivity;
import com.obmevo.seventeenfutures.activity.WxtsActivity;
import com.obmevo.seventeenfutures.base.BaseFragment;
import com.obmevo.seventeenfutures.base.MyApplication;
import com.obmevo.seventeenfutures.utils.BitmapUtils;
import com.obmevo.seventeenfutures.utils.LogUtils;
import com.obmevo.seventeenfutures.utils.PrefsUtils;
import com.obmevo.seventeenfutures.utils.ToastUtils;
import com.linchaolong.android.imagepicker.ImagePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.me_loginout)
    TextView login_out;
    @Bind(R.id.me_name)
    TextView me_name;
    @Bind(R.id.me_touxiang)
    CircleImageView me_touxiang;
    @Bind(R.id.me_login_btn)
    TextView me_login_btn;
    /**
     * Holds the string read from LOGINSTATE; only the exact value "true" counts as logged in, so
     * an empty or missing value means logged out.
     */
    String loginState;
    /**
     * True on first display so the first onResume loads state; later resumes skip the reload
     * unless a click has set it again.
     */
    boolean reloadOnResume = true;

    /**
     * Receives the delayed messages sent from onClick: what 1 and 2 both hide the loading
     * indicator first and then pick the toast, and any other what only hides it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            if (msg.what == 1) {
                ToastUtils.show(getActivity(), "已是最新版本！");
            } else if (msg.what == 2) {
                ToastUtils.show(getActivity(), "已清除缓存！");
            }
        }
    };

    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root;
        // ButterKnife then fills the @Bind fields from this view.
        View v = inflater.inflate(R.layout.main_me, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs before the flag is cleared, so the first resume after returning from
        // LoginActivity picks up the new login state and avatar.
        if (reloadOnResume) {
            loginState = PrefsUtils.getInstance().getString(PrefsUtils.Key.LOGINSTATE, "");
            updateLoginView();
            loadAvatar();
        }
        reloadOnResume = false;
    }

    private void updateLoginView() {
        if ("true".equals(loginState)) {
            me_name.setText(PrefsUtils.getInstance().getString(PrefsUtils.Key.USERNAME, ""));
            me_login_btn.setVisibility(View.GONE);
            me_name.setVisibility(View.VISIBLE);
        } else {
            me_login_btn.setText("登录/注册 >");
            me_login_btn.setVisibility(View.VISIBLE);
            me_name.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.me_login_btn, R.id.me_message, R.id.me_fenxiang, R.id.me_feedback,R.id.me_touxiang, R.id.me_check, R.id.me_clearcache, R.id.me_loginout})
    public void onClick(View v) {
        // Opening LoginActivity from the avatar or the login button sets reloadOnResume first, so
        // coming back repaints name and avatar; the other destinations leave it false and the
        // screen is not refreshed on return.
        switch (v.getId()) {
            case R.id.me_touxiang:
                if ("true".equals(loginState)) {
                    showAvatarPicker();
                } else {
                    reloadOnResume = true;
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.me_login_btn:
                reloadOnResume = true;
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.me_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.me_fenxiang:
                startActivity(new Intent(getActivity(), WxtsActivity.class));
                break;
            case R.id.me_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.me_clearcache://清除缓存
                // The loading indicator stays up until the handler gets message 2 after 2000 ms,
                // which hides it and shows the cache toast; the check row does the same with
                // message 1.
                showLoading(getActivity());
                handler.sendEmptyMessageDelayed(2, 2000);
                break;
            case R.id.me_check://版本更新
                showLoading(getActivity());
                handler.sendEmptyMessageDelayed(1, 2000);
                break;
            case R.id.me_loginout:
                // Logout clears the avatar, writes "false" to LOGINSTATE and updates the views at
                // once; the loginState field itself is only refreshed by the next onResume, which
                // reloadOnResume makes happen.
                if ("true".equals(loginState)) {
                    reloadOnResume = true;
                    //退出登录
                    resetAvatar();
                    PrefsUtils.getInstance().putString(PrefsUtils.Key.LOGINSTATE, "false");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    me_name.setVisibility(View.GONE);
                    me_login_btn.setText("登录/注册 >");
                    me_login_btn.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show("请先登录");
                }
                break;
            default:
                break;
        }
    }

    private void showAvatarPicker() {
        // Item 0 opens the gallery and any other index the camera; both share one callback, which
        // shows the picked URI at once and then decodes it into a bitmap for the avatar store.
        new AlertDialog.Builder(getActivity())
                .setTitle("设置头像")
                .setItems(new String[]{"从相册中选取图片", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ImagePicker.Callback imgcallback = new ImagePicker.Callback() {
                            @Override
                            public void onPickImage(Uri uri) {
                                me_touxiang.setImageURI(uri);
                                LogUtils.debug("------url--", uri.toString());
                                Bitmap bitmap = BitmapUtils.decodeUri(uri.toString());
                                saveAvatar(bitmap);
                            }

                            // Crop results are ignored; only onPickImage changes the avatar.
                            @Override
                            public void onCropImage(Uri uri) {
                            }
                        };
                        if (which == 0) {
                            imagePicker.startGallery(ProfileFragment.this, imgcallback);
                        } else {
                            imagePicker.startCamera(ProfileFragment.this, imgcallback);
                        }
                    }
                }).show().getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Decodes the stored bytes straight into the image; with no stored avatar the default mipmap
     * is set as the view's background rather than its image.
     */
    private void loadAvatar() {
        byte[] avatar = MyApplication.getAvatarStore().getAvatar();
        if (avatar != null) {
            Bitmap bmpout = BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
            me_touxiang.setImageBitmap(bmpout);
        } else {
            me_touxiang.setBackgroundResource(R.mipmap.touxiang);
        }
    }

    private void saveAvatar(Bitmap bitmap) {
        MyApplication.getAvatarStore().saveAvatar(bitmap);
    }

    /**
     * Clears the stored avatar and shows the default mipmap cut to a centered square and drawn as
     * a circle. For a 300 by 200 source the first branch starts at x = 150 - 100 = 50 and takes a
     * 200 by 200 square; a taller source is cut vertically the same way.
     */
    public void resetAvatar() {
        MyApplication.getAvatarStore().clearAvatar();
        Bitmap sourceBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.touxiang);
        // 裁剪为居中的正方形
        Bitmap output = null;
        if (sourceBitmap.getWidth() >= sourceBitmap.getHeight()) {
            output = Bitmap.createBitmap(sourceBitmap,
                    sourceBitmap.getWidth() / 2 - sourceBitmap.getHeight() / 2, 0,
                    sourceBitmap.getHeight(), sourceBitmap.getHeight());
        } else {
            output = Bitmap.createBitmap(sourceBitmap, 0,
                    sourceBitmap.getHeight() / 2 - sourceBitmap.getWidth() / 2,
                    sourceBitmap.getWidth(), sourceBitmap.getWidth());
        }

        // A corner radius of half the square's side together with setCircular gives a full circle;
        // for the 200-pixel example the radius is 100.
        RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(getResources(),output);
        // 圆角半径
        roundDrawable.setCornerRadius(output.getWidth() / 2);
        // 设为圆形
        roundDrawable.setCircular(true);
        me_touxiang.setImageDrawable(roundDrawable);
    }

    /**
     * One picker instance both launches the gallery or camera and receives the forwarded
     * callbacks, so the same object must serve both.
     */
    private ImagePicker imagePicker = new ImagePicker();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gets the gallery or camera result only through this call, which is what lets
        // the onPickImage callback run.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the picker too, because launching the camera or gallery may
        // first need a permission grant.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
