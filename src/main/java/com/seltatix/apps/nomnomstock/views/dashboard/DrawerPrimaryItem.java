package com.seltatix.apps.nomnomstock.views.dashboard;

/**
 * A main entry of the dashboard's navigation drawer (name, badge, destination tag). a(String)
 * gives it the description screen readers announce, for example the unread message count.
 */
public class DrawerPrimaryItem extends com.mikepenz.materialdrawer.d.h {
}
