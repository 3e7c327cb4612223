/*
 * Opens the main screen against the server from Shop.server(), taps the cart tab and checks that
 * the cart fragment shows only its title. Its root view has a single child, and the title text
 * reads 购物车.
 */
package com.fenlavik.zyh;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlavik.zyh.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.core.ui.CartFragment;
import app.store.holder.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartTabOpensWithItsTitleOnly() {
        Shop.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shop.click(((ActivityMainBinding) main.binding).mainCartFragment);
        CartFragment cart = (CartFragment) main.currentFragment;
        ViewGroup root = (ViewGroup) cart.getView();
        assertEquals(1, root.getChildCount());
        assertEquals("购物车", ((TextView) root.findViewById(R.id.title)).getText().toString());
    }
}
