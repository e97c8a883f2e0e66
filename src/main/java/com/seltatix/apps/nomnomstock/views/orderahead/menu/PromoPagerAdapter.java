/*
 * Pages through promotional messages, building a fresh product fragment for each page from its
 * message, its position and the store. As a state pager adapter, it may destroy pages that are off
 * screen and save their state.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

/** The menu's promotions, one page per rich message, each showing the product it promotes. */
public class PromoPagerAdapter extends FragmentStatePagerAdapter {
    private final List<RichMessage> messages;
    private final Store store;

    public PromoPagerAdapter(FragmentManager fm, List<RichMessage> messages, Store store) {
        // Only the page on screen is moved to resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.messages = messages;
        this.store = store;
    }

    @Override
    public Fragment getItem(int position) {
        return MenuRichMessageProductFragment.newInstance(messages.get(position), position, store);
    }

    @Override
    public int getCount() {
        // messages must not be null; there is one page per entry.
        return messages.size();
    }
}
