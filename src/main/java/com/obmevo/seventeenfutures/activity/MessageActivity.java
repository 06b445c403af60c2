/*
 * Reads the whole messages.json raw resource into a string and parses it as a JSON array of
 * JSONObject rows for a BGARecyclerViewAdapter. Each row shows its title and time. A tap copies
 * four fields into extras for MessageDetailActivity.
 */
package com.obmevo.seventeenfutures.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obmevo.seventeenfutures.R;
import com.obmevo.seventeenfutures.base.BaseActivity;

import java.util.Scanner;

/**
 * The user's messages, from res/raw/messages.json; a tap opens the message.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        initTitleBar("我的消息");
        RecyclerView recycler = findViewById(R.id.message_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Rows stay raw JSONObject, so each key is looked up at bind time, and a missing key gives
        // null text rather than an error.
        BGARecyclerViewAdapter<JSONObject> adapter = new BGARecyclerViewAdapter<JSONObject>(recycler, R.layout.message_item) {
            @Override
            protected void fillData(BGAViewHolderHelper viewHolder, int position, final JSONObject message) {
                viewHolder.getTextView(R.id.message_item_title).setText(message.getString("title"));
                viewHolder.getTextView(R.id.message_item_time).setText(message.getString("time"));
                viewHolder.getView(R.id.message_item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Extras msgTitle, msgFrom, msgTime and msgContent come from the keys
                        // title, from, time and content. The detail screen must read these same
                        // extra names.
                        startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class)
                                .putExtra("msgTitle", message.getString("title"))
                                .putExtra("msgFrom", message.getString("from"))
                                .putExtra("msgTime", message.getString("time"))
                                .putExtra("msgContent", message.getString("content")));
                    }
                });
            }
        };
        // The \A delimiter matches only the start of input, so next() returns the entire file,
        // decoded as UTF-8, as one token.
        String messages = new Scanner(getResources().openRawResource(R.raw.messages), "UTF-8").useDelimiter("\\A").next();
        adapter.setData(JSON.parseArray(messages, JSONObject.class));
        recycler.setAdapter(adapter);
    }
}
