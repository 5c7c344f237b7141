/*
 * Entry activity that, after the base colour setup, shows activity_main, registers a fixed sample
 * user with InteractionConfig, and adds an InteractionFragment into content_layout.
 */
package com.ixvatro.android.circle.common;

import android.os.Bundle;

import com.ixvatro.android.circle.InteractionFragment;
import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.entity.InteractionUserData;

public class InteractionMainActivity extends InteractionCommonActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the parent's system bar colouring before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        InteractionUserData userData = new InteractionUserData();
        userData.address = "用户地址";
        userData.avatar = "头像";
        userData.id = "1";
        userData.name = "用户名字";
        // The user is registered before the fragment transaction is committed.
        InteractionConfig.getInstance().setUser(userData);
        getSupportFragmentManager().beginTransaction().add(R.id.content_layout,new InteractionFragment()).commit();
    }
}
