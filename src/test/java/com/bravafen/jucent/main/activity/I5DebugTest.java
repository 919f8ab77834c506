package com.bravafen.jucent.main.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.view.*;
import testsupport.TestSupport;
import unnamed.DataHelper;

@RunWith(RobolectricTestRunner.class)
public class I5DebugTest {
    void dump(View v, String ind) {
        System.out.println("DBG " + ind + v.getClass().getName() + " id=" + Integer.toHexString(v.getId()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void t() throws Exception {
        TestSupport.reset();
        DataHelper.getInstance().setPrivateProtectEnsure(true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("DBG tabs=" + a.tabHost.getTabWidget().getTabCount() + " widget=" + a.tabHost.getTabWidget() + " parent0=" + a.tabIndicatorViews[0].getParent() + " tabsid=" + Integer.toHexString(android.R.id.tabs));
        dump(a.getWindow().getDecorView(), "");
    }
}
