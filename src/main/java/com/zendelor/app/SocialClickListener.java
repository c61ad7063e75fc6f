/*
 * A click on any item of the list it is set on opens LoginActivity; the position and id are
 * ignored.
 */
package com.zendelor.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SocialClickListener implements AdapterView.OnItemClickListener {
    final MainActivity owner;

    SocialClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.startActivity(new Intent(owner, LoginActivity.class));
    }
}
