/*
 * Exercises posting and commenting in the community against the in-process AppServer: plain, photo
 * and game-result posts, reading, commenting, threaded replies, likes, reports and deletion. Tests
 * seed the server directly with the static post and comment helpers, which insert rows into
 * p3_topics and p3_comments and return their generated ids. They then sign in as the account under
 * test and build PostInfoActivity01 with that id in the uid extra. Each check waits on the screen
 * or a server table through Host.waitFor, since replies arrive asynchronously, and toast reads the
 * text from ToastUtil's own view.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.activity.community.PostInfoCommentActivity;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.bean.network.community.GetTopicCommentPageInfoModel;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Main T1 › Publish (type "0") posts the text; the server keeps it for the feeds. */
    @Test
    public void publishPost() throws Exception {
        Host.signIn("13800000001");
        // The type extra selects the kind of post: "0" is the plain text form, while "2" below is
        // a game result that carries its template, music and score.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class).putExtra("type", "0");
        PublishPostActivity screen = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();
        screen.binding.inputContent.setText("My first post");
        // Publishing is triggered from the title bar's right-hand button, which has no label to
        // tap by, so it is found by id and clicked directly.
        screen.binding.titleBar.findViewById(R.id.ll_right).performClick();
        // Waiting for the screen to finish orders the server lookup below after the publish
        // request.
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        JsonObject post = AppServer.get().find("p3_topics", "topicContent", "My first post");
        // The stored post's userId must equal the signed-in account's id as kept in the users
        // table.
        assertEquals(AppServer.get().find("users", "userName", "13800000001").get("id"), post.get("userId"));
    }

    /** "Photo" opens the gallery; the picture picked goes to the OSS bucket and the post carries it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the form's grid decodes the picked picture
    public void publishPostWithImage() throws Exception {
        Host.signIn("13800000001");
        // Without this advance, the gallery taps below would fall inside the picker's guard window
        // and topicImages would never fill.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1)); // PictureSelector ignores taps within 600 ms of boot
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class).putExtra("type", "0");
        PublishPostActivity screen = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();
        Tap.on(screen, screen.getString(R.string.community_photo));
        // The gallery is the activity the photo button started, and it must be built before its
        // check and complete buttons can be tapped.
        android.app.Activity gallery = Robolectric.buildActivity(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Tap.on(gallery, "btnCheck"); // the newest picture: the data file's first
        Tap.on(gallery, "ps_complete_select");
        // Picking completes asynchronously, so topicImages reaching exactly one entry shows the
        // picture came back; the wait is 15 seconds here, longer than elsewhere.
        assertTrue(Host.waitFor(() -> screen.topicImages.size() == 1, 15000));
        screen.binding.inputContent.setText("With a photo");
        screen.binding.titleBar.findViewById(R.id.ll_right).performClick();
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        JsonObject post = AppServer.get().find("p3_topics", "topicContent", "With a photo");
        String url = post.getAsJsonArray("topicImages").get(0).getAsJsonObject().get("topicImgUrl").getAsString();
        // The upload is checked by size: the bytes stored at "/" plus the post's image url must be
        // as long as the first picture the host provides.
        assertEquals(Host.pictures().get(0).length(), AppServer.get().file("/" + url).length);
    }

    /** A strike-pad result (StartGameActivity's extras, type "2") is posted with its score. */
    @Test
    public void publishGameResult() throws Exception {
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class).putExtra("type", "2")
                .putExtra("templateId", "77").putExtra("musicId", "5").putExtra("score", "9800").putExtra("MusicDetail", "Song");
        PublishPostActivity screen = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();
        screen.binding.inputContent.setText("Beat this");
        screen.binding.titleBar.findViewById(R.id.ll_right).performClick();
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        // After a game-result post, the result intent must carry isCloseActivity set to "ok".
        assertEquals("ok", shadowOf(screen).getResultIntent().getStringExtra("isCloseActivity"));
        // The score travels as a string extra and is kept on the post, so "9800" in gives "9800"
        // out.
        assertEquals("9800", AppServer.get().find("p3_topics", "topicContent", "Beat this").get("score").getAsString());
    }

    /** A feed item opens the post (extra "uid"); it shows the text, and a comment posted shows in the list. */
    @Test
    public void readAndCommentPost() throws Exception {
        // The helper leaves the screen on the commented post, so the like lands on that same post
        // and the count text reads "1" after this single like.
        PostInfoActivity01 screen = commentOnBobsPost("Nice one");
        FeedTest.press(screen, screen.getString(R.string.like_post));
        assertTrue(Host.waitFor(() -> "1".contentEquals(screen.binding.likeCountText.getText()), 10000));
    }

    /** A comment written on two lines shows on two lines in the post's comment list. */
    @Test
    public void commentKeepsItsLineBreak() throws Exception {
        // The comment itself contains a newline, and the helper's check finds it only if that
        // text, line break included, shows in the first list item.
        commentOnBobsPost("Nice\none");
    }

    /** Alice opens Bob's new post, sends the comment, and sees it first in the post's comment list. */
    private static PostInfoActivity01 commentOnBobsPost(String comment) throws Exception {
        // The post belongs to the second account and the first account comments on it, so the
        // commenter is not the author.
        int id = post("13800000002", "Bob's post");
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(id));
        PostInfoActivity01 screen = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        // The comment is entered only after the post's body has loaded into contentText.
        assertTrue(Host.waitFor(() -> screen.binding.contentText.getText().toString().contains("Bob's post"), 10000));
        screen.binding.commentInput.setText(comment);
        FeedTest.press(screen, screen.getString(R.string.community_send));
        // The new comment must appear as item 0 of the list, so the latest comment is expected
        // first.
        assertTrue(Host.waitFor(() -> screen.binding.commentRecycler.getAdapter().getItemCount() > 0
                && FeedTest.shows(FeedTest.item(screen.binding.commentRecycler, 0), comment), 10000));
        return screen;
    }

    /** On the post, a comment with more than three replies shows the thread link; it opens the thread, which lists them all and takes a reply. */
    @Test
    public void replyInThread() throws Exception {
        int id = post("13800000002", "Threaded post");
        // The first comment is top level (parent 0), and the four replies hang under its id, one
        // more than the three that bring up the thread link.
        int cid = comment(id, 0, "First!");
        for (int i = 1; i <= 4; i++) {
            comment(id, cid, "Reply " + i);
        }
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(id));
        PostInfoActivity01 post = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> post.binding.commentRecycler.getAdapter().getItemCount() > 0, 10000));
        // The link text carries the reply count, so it matches only when all four replies were
        // counted.
        Tap.on(post, "4 replies in all, view all");
        PostInfoCommentActivity screen = Robolectric.buildActivity(PostInfoCommentActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        // The thread screen holds four items before the reply and five after it.
        assertTrue(Host.waitFor(() -> screen.binding.commentList.getAdapter().getItemCount() == 4, 10000));
        screen.binding.commentInput.setText("Second!");
        FeedTest.press(screen, screen.getString(R.string.community_send));
        assertTrue(Host.waitFor(() -> screen.binding.commentList.getAdapter().getItemCount() == 5, 10000));
        // The reply sent from the thread screen is stored under the top-level comment, so its
        // parentId equals cid.
        assertEquals(cid, AppServer.get().find("p3_comments", "commentContent", "Second!").get("parentId").getAsInt());
    }

    /** A comment Bob wrote on the post, under the comment parentId (0: a top-level one). */
    private static int comment(int topicId, int parentId, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("topicId", topicId);
        // Both the commenting and the replied-to user are the second account, resolved to its id
        // through ProfileTest.id.
        c.addProperty("commentUserId", ProfileTest.id("13800000002"));
        c.addProperty("replyUserId", ProfileTest.id("13800000002"));
        c.addProperty("parentId", parentId);
        c.addProperty("commentContent", text);
        c.addProperty("createTime", System.currentTimeMillis());
        // insert returns the stored row with its generated id, which is returned as an int and
        // also copied into uid on c.
        int id = AppServer.get().insert("p3_comments", c).get("id").getAsInt();
        c.addProperty("uid", id);
        return id;
    }

    /** The author deletes the post from the "…" menu; another user reports it. */
    @Test
    public void deleteAndReportPost() throws Exception {
        int id = post("13800000001", "Regrettable post");
        // A non-author opens the post first to report it, and the author then reopens it with the
        // same intent to delete it.
        Host.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(id));
        PostInfoActivity01 other = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> other.binding.contentText.getText().length() > 0, 10000));
        FeedTest.press(other, other.getString(R.string.community_more));
        FeedTest.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), other.getString(R.string.community_report_1));
        // The report row is looked up by a uid equal to the post's id as a string.
        assertTrue(Host.waitFor(() -> AppServer.get().find("p3_reports", "uid", String.valueOf(id)) != null, 10000));
        Host.signIn("13800000001");
        PostInfoActivity01 mine = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> mine.binding.contentText.getText().length() > 0, 10000));
        FeedTest.press(mine, mine.getString(R.string.community_more));
        // After the delete entry, both the screen finishing and an empty p3_topics table show the
        // post is gone, since it was the table's only row.
        FeedTest.press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mine.getString(R.string.string_7f130178));
        assertTrue(Host.waitFor(mine::isFinishing, 10000));
        assertTrue(AppServer.get().table("p3_topics").isEmpty());
    }

    /** Alice reports Bob's comment from its long-press menu; the report carries the comment's text, not the post's. */
    @Test
    public void reportComment() throws Exception {
        int id = post("13800000002", "Bob's post");
        comment(id, 0, "Rude words");
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(id));
        PostInfoActivity01 screen = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> screen.binding.commentRecycler.getAdapter().getItemCount() > 0, 10000));
        // A long press on the comment text opens its menu, where the report row is tapped by its
        // view id and then a report reason is chosen.
        Tap.hold(screen, "Rude words");
        Tap.on(screen, "id_7f0a0820"); // the menu's report row
        Tap.on(screen, screen.getString(R.string.community_report_1));
        assertTrue(Host.waitFor(() -> !AppServer.get().table("p3_reports").isEmpty(), 10000));
        // A comment's report still uses the post's id as its uid, but its content is the comment
        // text.
        assertEquals("Rude words", AppServer.get().find("p3_reports", "uid", String.valueOf(id)).get("content").getAsString());
    }

    /** The server refuses an empty comment; the screen checks it before sending. */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        int id = post("13800000002", "Quiet post");
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInfoActivity01.class).putExtra("uid", String.valueOf(id));
        PostInfoActivity01 screen = Robolectric.buildActivity(PostInfoActivity01.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> screen.binding.contentText.getText().length() > 0, 10000));
        // Three spaces count as empty, so the screen must reject whitespace-only input before any
        // request is made.
        screen.binding.commentInput.setText("   ");
        FeedTest.press(screen, screen.getString(R.string.community_send));
        // Letting pending work run means a comment sent by mistake would already be in the table
        // when it is checked.
        Host.idle();
        assertEquals(screen.getString(2131951628), toast());
        assertTrue(AppServer.get().table("p3_comments").isEmpty());
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String toast() {
        // The latest toast carries a custom view whose R.id.message TextView holds the shown text;
        // with no toast shown yet there is no view to read.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** A post of this account, as addCommunityTopic keeps it. */
    static int post(String userName, String text) {
        AppServer s = AppServer.get();
        JsonObject post = new JsonObject();
        post.addProperty("topicContent", text);
        post.addProperty("viewType", 0);
        // The userName must already exist in the users table, because the post's owner id is read
        // from that row.
        post.addProperty("userId", s.find("users", "userName", userName).get("id").getAsInt());
        post.addProperty("createTime", System.currentTimeMillis());
        int id = s.insert("p3_topics", post).get("id").getAsInt();
        post.addProperty("uid", id);
        return id;
    }
}
