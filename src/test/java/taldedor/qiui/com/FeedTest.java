/*
 * Tests the community feeds on Main and holds view helpers that other tests call. Posts are made
 * through PostTest.post as another user before signing in, so the feed has something to load.
 * community opens Main, taps its Community tab and returns the HomeFragment. item binds one
 * adapter row on its own, and find and shows walk a view tree depth-first.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragments.HomeFragment;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.community.PostInfoActivity01;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** A post Bob made shows in Alice's recommend feed with its age; its Follow follows Bob, and tapping the row opens the post. */
    @Test
    public void recommendFeedFollowAndOpen() throws Exception {
        // id is the id PostTest.post returns for the post; it is later compared with the "uid"
        // extra as a string.
        int id = PostTest.post("13800000002", "Hello from Bob");
        Host.signIn("13800000001");
        HomeFragment home = community();
        RecyclerView list = find(home.recommendFragment.getView(), RecyclerView.class);
        // item binds row 0 directly, so its text can be checked even before the RecyclerView has
        // laid out any children.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(item(list, 0), "Hello from Bob"), 15000));
        // A post made moments earlier shows its age as, for example, "3 seconds ago"; any other
        // form fails the match.
        assertTrue(((TextView) Tap.shown(home.getActivity(), "createTime")).getText().toString().matches("\\d+ seconds ago"));
        // Following is checked on the server: the follows table must no longer be empty.
        Tap.on(home.getActivity(), "followText");
        assertTrue(Host.waitFor(() -> !server.AppServer.get().table("follows").isEmpty(), 10000));
        // Tapping the row's time text must open PostInfoActivity01 with the post's id in "uid".
        Tap.on(home.getActivity(), "createTime");
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(PostInfoActivity01.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(id), next.getStringExtra("uid"));
    }

    /** The Follow feed shows the posts of the users I follow. */
    @Test
    public void followFeedShowsFollowedAuthors() throws Exception {
        PostTest.post("13800000002", "Bob for followers");
        com.google.gson.JsonObject follow = new com.google.gson.JsonObject();
        follow.addProperty("userId", ProfileTest.id("13800000001"));
        follow.addProperty("followUserId", ProfileTest.id("13800000002"));
        server.AppServer.get().insert("follows", follow);
        // Alice's own post is made after Bob's, yet the check below still expects Bob's post as
        // the Follow feed's first item.
        PostTest.post("13800000001", "My own post");
        Host.signIn("13800000001");
        HomeFragment home = community();
        // Host.idle lets the Follow page create its view before find looks inside it.
        press(home.getActivity(), "Follow");
        Host.idle();
        RecyclerView list = find(home.followFragment.getView(), RecyclerView.class);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() > 0 && shows(item(list, 0), "Bob for followers"), 15000));
    }

    /** Main as a signed-in user opens it, on the tab that reads "Community", tapped. */
    static HomeFragment community() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, "Community");
        Host.idle();
        // The loop keeps the last HomeFragment among Main's fragments, and returns null if there
        // is none.
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? (HomeFragment) f : home;
        }
        return home;
    }

    /** A tap as a user makes it: the view by its text or id name, from the activity's window root. */
    static View press(android.app.Activity screen, String key) {
        return press(screen.getWindow().getDecorView(), key);
    }

    /** A tap as a user makes it: the view by its text or id name under root, shown and sized. */
    static View press(View root, String key) {
        // Returns root rather than the tapped view, so callers can keep searching from the same
        // root.
        Tap.tap(root, key);
        return root;
    }

    static View item(RecyclerView list, int position) {
        // createViewHolder and bindViewHolder give a fresh holder for the position without the
        // RecyclerView's layout, so the returned view is not attached to the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Pre-order search: returns v itself when it is of the type, otherwise the first match among
     * its children in index order, or null.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A text matches by substring in any TextView. Unlike FriendChatTest.texts, visibility is not
     * checked, so hidden views count too.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
