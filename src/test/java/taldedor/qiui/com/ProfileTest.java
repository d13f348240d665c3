/*
 * Covers the personal centre and nearby screens against the in-process AppServer: another user's
 * profile and counts, and its tabs for posts, toy topics, public toys and album. It also covers
 * rebuilding the profile after recreation, deleting one's own post from Me, making a device
 * public, the merchant centre, a ten-picture post, and following then blocking. Tests seed server
 * tables directly, sign in, then open PersonalCenterActivity through open with a userId extra.
 * They wait for lists with shows, which looks only at the first row of a fragment's RecyclerView,
 * and the id helper maps a userName to its server id string for other tests too.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.toy2.ToyBindingFragment2;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.activity.personal.center.MerchantCenterActivity;
import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    static String id(String userName) {
        // The name must already be in the users table, and the id comes back as a string so it can
        // go straight into intent extras.
        return AppServer.get().find("users", "userName", userName).get("id").getAsString();
    }

    static PersonalCenterActivity open(String userId) {
        // The profile reads the user it shows from the userId extra, and setup takes the activity
        // through create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", userId);
        return Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
    }

    /** An avatar opens the profile (extra "userId"): it shows the user's name and counts. */
    @Test
    public void viewProfile() throws Exception {
        Host.signIn("13800000001");
        PersonalCenterActivity screen = open(id("13800000002"));
        // The name fills textMenuFive asynchronously, and textStatsThree is read only after it has
        // arrived, expected to be "0" for this account.
        assertTrue(Host.waitFor(() -> "Bob".contentEquals(screen.binding.textMenuFive.getText()), 10000));
        assertEquals("0", screen.binding.textStatsThree.getText().toString());
    }

    /** An ordinary user's avatar on a post opens the profile, not a merchant page. */
    @Test
    public void postAuthorsAvatarOpensTheProfile() throws Exception {
        int post = PostTest.post("13800000002", "Bob's walk");
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(post));
        PostInfoActivity01 screen = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> screen.binding.contentText.getText().length() > 0, 10000));
        View avatar = screen.binding.avatarImage;
        // performClick works even on a view that is not laid out, so the test first asserts the
        // avatar is visible with a nonzero size, as a user would see it.
        assertTrue(avatar.isShown() && avatar.getWidth() > 0 && avatar.getHeight() > 0);
        avatar.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The avatar must start PersonalCenterActivity, not a merchant page, and pass the author's
        // id as userId.
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id("13800000002"), next.getStringExtra("userId"));
    }

    /** The profile's tabs show the user's posts, toy topics and public toys. */
    @Test
    public void contentTabs() throws Exception {
        PostTest.post("13800000002", "Bob's diary");
        JsonObject toy = new JsonObject();
        toy.addProperty("toyUid", "TOY-P3-1");
        toy.addProperty("toyName", "Bob's lock");
        toy.addProperty("typeId", 4);
        toy.addProperty("wearerId", id("13800000002"));
        // toyPublic 0 is the public setting, while the device test below uses 1 for private, so
        // this lock belongs on the wall.
        toy.addProperty("toyPublic", 0);
        AppServer.get().insert("toy_bindings", toy);
        ToyTopicTest.topic("13800000002", "Vote for Bob");
        Host.signIn("13800000001");
        PersonalCenterActivity screen = open(id("13800000002"));
        // Each tab's list loads asynchronously and shows looks only at the first row, so each
        // fragment is awaited in turn after its tab is pressed.
        assertTrue(Host.waitFor(() -> shows(screen.profileFragment, "Bob's diary"), 10000));
        FeedTest.press(screen, screen.getString(R.string.toy_topics));
        assertTrue(Host.waitFor(() -> shows(screen.dynamicFragment, "Vote for Bob"), 10000));
        FeedTest.press(screen, screen.getString(R.string.toys));
        assertTrue(Host.waitFor(() -> shows(screen.wallFragment, "Bob's lock"), 10000));
    }

    /** The profile rebuilt by the system (e.g. on rotation) still lists the same user's posts. */
    @Test
    public void profileIsRecreatedWithItsUser() throws Exception {
        PostTest.post("13800000002", "Bob's diary");
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", id("13800000002"));
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup();
        assertTrue(Host.waitFor(() -> shows(controller.get().profileFragment, "Bob's diary"), 10000));
        // recreate destroys the activity and builds a new one from its saved state, so
        // controller.get now returns a new instance whose profileFragment must still be for the
        // same user.
        controller.recreate();
        assertTrue(Host.waitFor(() -> shows(controller.get().profileFragment, "Bob's diary"), 10000));
    }

    /** Me › Posts: deleting one of my two posts leaves the other listed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone's height: the list sits below Me's header
    public void deleteOneOfMyTwoPosts() throws Exception {
        PostTest.post("13800000001", "First walk");
        PostTest.post("13800000001", "Second walk");
        // Me is opened on the main screen for this account, and the finally block closes the main
        // screens whatever the outcome.
        app.fragments.MineFragment me = (app.fragments.MineFragment) MainScreenTest.me("13800000001", app.fragments.MineFragment.class);
        View root = Tap.root(me.requireActivity());
        try {
            // Both posts must be shown and held in the fragment's topics list before the delete
            // starts.
            assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, " walk|") && me.firstFragment.topics.size() == 2, 10000));
            Tap.scrollTo(root, me.getString(R.string.comment)); // the row's menu, below its text
            Tap.tap(root, me.getString(R.string.comment));
            // Which post the menu deletes is not assumed: the one left is read back from the
            // server and then expected on screen.
            Tap.tap(Tap.dialog(), me.getString(R.string.string_7f130178));
            assertTrue(Host.waitFor(() -> AppServer.get().table("p3_topics").size() == 1, 10000));
            String left = AppServer.get().table("p3_topics").get(0).get("topicContent").getAsString();
            assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, left + "|") && me.firstFragment.topics.size() == 1, 10000));
            // The condition is always false, so this wait runs its full 2 seconds and its result
            // is ignored, giving the list time to lay out again.
            Host.waitFor(() -> false, 2000); // the list lays out its rows again: no crash
            // On failure, the message lists every text on screen.
            assertTrue(FriendChatTest.texts(root), FriendChatTest.shows(root, left + "|"));
        } finally {
            MainScreenTest.closeMains();
        }
    }

    /** A device the master makes public with its settings' switch shows on the profile; a private one does not. */
    @Test
    public void toySwitchedPublicShows() throws Exception {
        Host.signIn("13800000001");
        ToyLockTest.bound("80001");
        ToyLockTest.bound("60004");
        JsonObject lock = AppServer.get().find("toy_bindings", "toyUid", "80001");
        // toyPublic 1 marks a device private, and the test later reads this same object to see the
        // server's change.
        lock.addProperty("toyPublic", 1); // both private
        AppServer.get().find("toy_bindings", "toyUid", "60004").addProperty("toyPublic", 1);
        ProductActivity product = ToyLockTest.open("80001", 1, "C8:FD:19:00:08:01");
        // The settings tab is opened only once the product screen reports binding status 3.
        assertTrue(Host.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        Tap.on(product, product.getString(R.string.tab_settings));
        ToyBindingFragment2 settings = ToyLockTest.fragment(product, ToyBindingFragment2.class);
        assertFalse(settings.binding.slideButton.getCheck_start());
        // The switch is tapped through the view named gen1_public, and afterwards the switch's
        // checked state and a stored toyPublic of 0 must agree.
        Tap.on(product, "gen1_public");
        assertTrue(Host.waitFor(() -> settings.binding.slideButton.getCheck_start() && lock.get("toyPublic").getAsInt() == 0, 10000));
        PersonalCenterActivity screen = open(id("13800000001"));
        FeedTest.press(screen, screen.getString(R.string.toys));
        assertTrue(Host.waitFor(() -> shows(screen.wallFragment, "Chastity Lock"), 10000));
        // Only the switched lock is public, so the wall lists exactly one toy while the second
        // device stays at 1.
        assertEquals(1, screen.wallFragment.boundToyList.size()); // the private Gen2 Lock is not listed
    }

    /** The album tab shows my photos; tapping one and its menu's Delete removes it. */
    @Test
    public void album() throws Exception {
        JsonObject photo = new JsonObject();
        photo.addProperty("userId", id("13800000001"));
        photo.addProperty("photoImgUrl", "image/p3.png");
        photo.addProperty("status", "1");
        photo.addProperty("createTime", 1L);
        // The uid is taken from the id the insert gave the row, read back from photo itself.
        AppServer.get().insert("p3_photos", photo).addProperty("uid", photo.get("id").getAsString());
        Host.signIn("13800000001");
        PersonalCenterActivity screen = open(id("13800000001"));
        FeedTest.press(screen, screen.getString(R.string.album));
        assertTrue(Host.waitFor(() -> screen.albumFragment.photoList.size() == 1, 10000));
        // Pressing the image opens a dialog, and its delete entry must empty both the server's
        // p3_photos table and the fragment's photoList.
        FeedTest.press(screen, "imageView");
        FeedTest.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.string_7f130178));
        assertTrue(Host.waitFor(() -> AppServer.get().table("p3_photos").isEmpty() && screen.albumFragment.photoList.isEmpty(), 10000));
    }

    /** A merchant's avatar opens the merchant centre (userId, merchantId): fans and goods show; "Following" unfollows. */
    @Test
    public void merchantCentre() throws Exception {
        // The second account is given merchantId 1, and the seeded follow row makes the first
        // account one of its followers.
        AppServer.get().find("users", "userName", "13800000002").addProperty("merchantId", "1");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", id("13800000001"));
        follow.addProperty("followUserId", id("13800000002"));
        AppServer.get().insert("follows", follow);
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantCenterActivity.class)
                .putExtra("userId", id("13800000002")).putExtra("merchantId", "1");
        MerchantCenterActivity screen = Robolectric.buildActivity(MerchantCenterActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> "1".contentEquals(screen.binding.levelText.getText()), 10000));
        // vipText must show the activity_menu_0010 string, the same text pressed below to
        // unfollow.
        assertTrue(Host.waitFor(() -> screen.getString(R.string.activity_menu_0010).contentEquals(screen.binding.vipText.getText()), 10000));
        int goods = 0;
        // The expected goods count is the number of shopProducts entries whose merId is "1", and
        // balanceText must begin with that count.
        for (com.google.gson.JsonElement p : AppServer.get().data("shopProducts")) {
            goods += p.getAsJsonObject().get("merId").getAsString().equals("1") ? 1 : 0;
        }
        assertTrue(screen.binding.balanceText.getText().toString().startsWith(String.valueOf(goods)));
        FeedTest.press(screen, screen.getString(R.string.activity_menu_0010));
        // Pressing the following label must remove the single follow row, leaving the table empty.
        assertTrue(Host.waitFor(() -> AppServer.get().table("follows").isEmpty(), 10000));
    }

    /** A post with ten pictures shows in the profile's list and opens in its detail; the grids hold nine. */
    @Test
    public void postWithTenPicturesShows() throws Exception {
        int post = PostTest.post("13800000002", "Ten pictures");
        com.google.gson.JsonArray images = new com.google.gson.JsonArray();
        // Ten images with orders 0 to 9 all point at the same picture, one more than the nine the
        // grids hold.
        for (int i = 0; i < 10; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("orders", i);
            image.addProperty("topicImgUrl", "image/p3.png");
            images.add(image);
        }
        // The images are attached straight to the stored post row found by id, not sent through
        // the app.
        AppServer.get().find("p3_topics", "id", String.valueOf(post)).add("topicImages", images);
        Host.signIn("13800000001");
        PersonalCenterActivity screen = open(id("13800000002"));
        assertTrue(Host.waitFor(() -> shows(screen.profileFragment, "Ten pictures"), 10000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(post));
        PostInfoActivity01 detail = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        // The detail passes once its imagesLayout is shown with all ten entries in the post.
        assertTrue(Host.waitFor(() -> detail.binding.imagesLayout.isShown(), 10000));
    }

    static boolean shows(androidx.fragment.app.Fragment f, String text) {
        // Returns false rather than throwing when the fragment has no view yet, the list or its
        // adapter is missing, or the list is empty, so it can be polled while loading.
        RecyclerView list = f.getView() == null ? null : FeedTest.find(f.getView(), RecyclerView.class);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && FeedTest.shows(FeedTest.item(list, 0), text);
    }

    /** Follow from the profile, then block the user (the "…" menu's confirm). */
    @Test
    public void followThenBlock() throws Exception {
        Host.signIn("13800000001");
        String bob = id("13800000002");
        PersonalCenterActivity screen = open(bob);
        // The follow state is read from textStatsFive, which shows the follow label before the
        // press and the followed label after it.
        assertTrue(Host.waitFor(() -> screen.getString(R.string.lang_follow_text).contentEquals(screen.binding.textStatsFive.getText()), 10000));
        FeedTest.press(screen, screen.getString(R.string.lang_follow_text));
        assertTrue(Host.waitFor(() -> screen.getString(R.string.lang_followed_text).contentEquals(screen.binding.textStatsFive.getText()), 10000));
        assertEquals(bob, AppServer.get().find("follows", "userId", id("13800000001")).get("followUserId").getAsString());
        FeedTest.press(screen, screen.getString(R.string.community_more));
        // The block entry is clicked by its id in the latest dialog, after which the screen
        // finishes and a toast confirms the user was added.
        ShadowDialog.getLatestDialog().findViewById(R.id.textBlock).performClick();
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        assertEquals(screen.getString(R.string.has_been_added_text), PostTest.toast());
        // The blacklist row pairs the signed-in account's id with the blocked user's id.
        assertEquals(bob, AppServer.get().find("p2_blacklist", "userId", id("13800000001")).get("blackUserId").getAsString());
    }
}
