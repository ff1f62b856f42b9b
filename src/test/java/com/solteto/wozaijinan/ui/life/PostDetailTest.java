/*
 * Exercises the post detail screen and the screens around it while logged in, against the server
 * from StandIn.useServer(): replying, liking, the like list, a missing post, a company activity
 * list and an error report. openPost builds the detail from a postid extra and waits until the
 * loaded title appears. shows searches a whole view tree for text, so the checks do not depend on
 * row layouts. The reply's result is handed back to the detail with receiveResult, because the two
 * activities are built separately.
 */
package com.solteto.wozaijinan.ui.life;

import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.ZanUser;
import com.solteto.wozaijinan.ui.business.ProductDetailsActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        logIn();
    }

    private static JiNanbaActivityDetils openPost(String postId, String postTitle) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiNanbaActivityDetils.class);
        intent.putExtra("postid", postId);
        final JiNanbaActivityDetils detail = Robolectric.buildActivity(JiNanbaActivityDetils.class, intent).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.titlename_txt);
        // The title matches only once the post has loaded; the assert after the wait makes a
        // timeout fail with the expected and the actual title.
        waitFor(() -> postTitle.equals(title.getText().toString()));
        assertEquals(postTitle, title.getText().toString());
        return detail;
    }

    /** Whether a text view under the given view shows text that contains the given text. */
    private static boolean shows(View view, String text) {
        // Searches depth-first: a TextView, an EditText included, answers by substring, and a
        // ViewGroup answers true if any child does. Other views and empty groups give false.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aReplyShowsAmongThePostsComments() throws Exception {
        JiNanbaActivityDetils detail = openPost("1", "趵突泉冬日赏景");
        final ViewGroup comments = (ViewGroup) detail.findViewById(R.id.jinanba_comment);
        waitFor(() -> comments.getChildCount() > 0);
        assertTrue(shows(comments, "拍得真好"));

        detail.findViewById(R.id.pinglun_btn).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        final PostingBackActivity reply = Robolectric.buildActivity(PostingBackActivity.class, opened).setup().get();
        ((EditText) reply.findViewById(R.id.post_content_back)).setText("冬天去正合适");
        reply.findViewById(R.id.upload_btn).performClick();
        waitFor(() -> reply.isFinishing());
        // The reply finishes with result code 10, and that code is passed back to the detail
        // unchanged below.
        assertEquals(10, shadowOf(reply).getResultCode());
        assertEquals("1", server.lastRequest("Post.do").get("postid"));

        shadowOf(detail).receiveResult(opened, 10, shadowOf(reply).getResultIntent());
        // The returned reply is appended to the screen as a second comment view; a fresh openPost
        // then shows the server kept it.
        assertEquals(2, comments.getChildCount());
        assertTrue(shows(comments.getChildAt(1), "冬天去正合适"));

        final ViewGroup reloaded = (ViewGroup) openPost("1", "趵突泉冬日赏景").findViewById(R.id.jinanba_comment);
        waitFor(() -> reloaded.getChildCount() == 2);
        assertTrue(shows(reloaded, "冬天去正合适"));
    }

    @Test
    public void aLikeCountsAndAddsTheUserToTheLikers() throws Exception {
        JiNanbaActivityDetils detail = openPost("1", "趵突泉冬日赏景");
        final TextView up = (TextView) detail.findViewById(R.id.txt_up);
        final ViewGroup likers = (ViewGroup) detail.findViewById(R.id.container);
        waitFor(() -> likers.getChildCount() > 0);
        assertEquals("15", up.getText().toString());
        // The post starts with 15 likes and 3 likers shown.
        assertEquals(3, likers.getChildCount());

        detail.findViewById(R.id.zan_btn).performClick();
        waitFor(() -> likers.getChildCount() == 4);
        assertEquals("16", up.getText().toString());
        // The like adds a fourth liker entry, whose text is 2 followed by the zan_str resource.
        assertEquals("2" + detail.getString(R.string.zan_str), ((TextView) likers.getChildAt(3)).getText().toString());

        JiNanbaActivityDetils reloaded = openPost("1", "趵突泉冬日赏景");
        final ViewGroup kept = (ViewGroup) reloaded.findViewById(R.id.container);
        waitFor(() -> kept.getChildCount() == 4);
        assertEquals("16", ((TextView) reloaded.findViewById(R.id.txt_up)).getText().toString());
    }

    @Test
    public void theLikeListOpensFromThePostAndListsWhoLikedIt() throws Exception {
        JiNanbaActivityDetils detail = openPost("1003", "黑虎泉打水排队攻略");
        // Clicking the likers container opens the like list with the extra postId, spelled
        // differently from the detail's postid.
        detail.findViewById(R.id.container).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals("1003", opened.getStringExtra("postId"));

        ZanListDetailActivity zanList = Robolectric.buildActivity(ZanListDetailActivity.class, opened).setup().get();
        final TextView title = (TextView) zanList.findViewById(R.id.titlename_txt);
        waitFor(() -> title.getText().toString().startsWith("1人"));
        assertEquals("1人觉得这个帖子很赞", title.getText().toString());
        ListView list = (ListView) zanList.findViewById(R.id.zan_listview);
        // The liker is read at adapter position 1, not 0.
        assertEquals("泉城小李", ((ZanUser) list.getAdapter().getItem(1)).getName());

        // A post id the server does not know leads to a dialog whose delete_post_text reports the
        // post missing.
        Robolectric.buildActivity(JiNanbaActivityDetils.class, new Intent().putExtra("postid", "1999")).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.delete_post_text) != null);
        assertEquals("该帖子不存在或已被删除",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete_post_text)).getText().toString());
    }

    @Test
    public void aCompanyActivityOpensItsTarget() throws Exception {
        CompanyActivityDetils activities = Robolectric.buildActivity(CompanyActivityDetils.class).setup().get();
        final ListView list = (ListView) activities.findViewById(R.id.activities_listview);
        waitFor(() -> activities.allActivities.size() == 2);
        // Clicking list position 2 must open ProductDetailsActivity for product 101.
        list.performItemClick(null, 2, 2);
        Intent opened = shadowOf(activities).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("productId"));
    }

    @Test
    public void anErrorReportSendsTheChosenKind() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorRecoveryActivity.class);
        intent.putExtra("id", "301");
        final ErrorRecoveryActivity report = Robolectric.buildActivity(ErrorRecoveryActivity.class, intent).setup().get();
        RadioGroup kinds = (RadioGroup) report.findViewById(R.id.error_group);
        assertEquals(5, kinds.getChildCount());
        // RadioGroup.check takes a view id, not an index, so this relies on a child whose id is 3;
        // the type sent is expected to be "3".
        kinds.check(3);
        report.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> report.isFinishing());
        // Mistake.do carries the id from the launch extra and the chosen kind as type.
        Map<String, String> sent = server.lastRequest("Mistake.do");
        assertEquals("301", sent.get("id"));
        assertEquals("3", sent.get("type"));
        assertTrue(report.isFinishing());
    }
}
