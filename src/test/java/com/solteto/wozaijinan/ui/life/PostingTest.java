package com.solteto.wozaijinan.ui.life;

import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.data.Category;
import com.solteto.wozaijinan.data.FeedItem;
import com.solteto.wozaijinan.ui.center.MyCenterPublishActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PostingTest {

    /**
     * Kept so a test can read back the parameters of the last request the app sent, such as the
     * "type" sent to "Post.do".
     */
    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        // The server is installed before logIn runs, so every test starts logged in; a test may
        // log in again with its own number.
        server = StandIn.useServer();
        logIn();
    }

    /**
     * Builds the category extra the list screen reads under "PostCategoryData", opens the list and
     * returns once its first page has arrived; only the id changes between tests.
     */
    private static PostListActivity openPostList(String type) throws InterruptedException {
        Category category = new Category();
        category.setId(type);
        category.setName("济南吧");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class);
        intent.putExtra("PostCategoryData", category);
        final PostListActivity list = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
        // Without this wait, callers would read postList before the background load fills it.
        waitFor(() -> list.postList.size() > 0);
        return list;
    }

    /** Fills in and sends the posting screen that the given screen opened; returns its result. */
    private static Intent post(Activity from, String title) throws Exception {
        // Fails here unless the click or call on the opener started PostingActivity.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(PostingActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the very intent that was started, so extras such as "showCategorySpinner"
        // reach the posting screen.
        final PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, opened).setup().get();
        final Spinner boards = (Spinner) posting.findViewById(R.id.category_sp);
        // The board spinner is only filled when the opener asked for it; item 1 must be "美食天地".
        // Idling the main looper lets the selection listener run.
        if (opened.getBooleanExtra("showCategorySpinner", false)) {
            waitFor(() -> boards.getAdapter() != null);
            assertEquals("美食天地", boards.getAdapter().getItem(1));
            boards.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) posting.findViewById(R.id.post_title)).setText(title);
        final EditText content = (EditText) posting.findViewById(R.id.post_content);
        content.setText("湖边新开的茶馆，环境很好。");
        // a picture picked goes up first and stands in the text as its marker
        posting.openPicPicker();
        // Writes a real 40 x 40 PNG so the path handed back points at a file that can be decoded.
        File picture = File.createTempFile("picked", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Answers the picker the screen started with result code 7 and a "path" extra, the same
        // shape the crop screen returns in ImagesTest.
        shadowOf(posting).receiveResult(shadowOf(posting).getNextStartedActivity(), 7, new Intent().putExtra("path", picture.getPath()));
        // Sending only after the marker is in the text means the post carries the picture.
        waitFor(() -> content.getText().toString().contains("[img:"));
        posting.findViewById(R.id.upload_btn).performClick();
        waitFor(() -> posting.isFinishing());
        // The posting screen reports success with result code 1; the opener receives that code and
        // intent as onActivityResult would deliver them.
        assertEquals(1, shadowOf(posting).getResultCode());
        shadowOf(from).receiveResult(opened, 1, shadowOf(posting).getResultIntent());
        // The tests shown do not use the returned intent.
        return shadowOf(posting).getResultIntent();
    }

    @Test
    public void thePostListLoadsItsPagesUntilTheLast() throws Exception {
        final PostListActivity list = openPostList("1");
        // The first page has two posts; the second load adds one, giving three.
        assertEquals(2, list.postList.size());
        assertEquals("周末去哪儿玩", list.postList.get(0).getTitle());

        list.onLoadMore();
        waitFor(() -> list.postList.size() > 2);
        assertEquals(3, list.postList.size());
        assertEquals("千佛山登高路线", list.postList.get(2).getTitle());

        // A third load finds no more pages: it only shows the all-data toast and leaves the count
        // at three.
        list.onLoadMore();
        assertEquals(list.getString(R.string.all_data_search_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.postList.size());
    }

    @Test
    public void aNewPostShowsAtTheTopOfItsCategoryListAndOpens() throws Exception {
        // Replaces the setUp login with this number before opening category "2".
        logIn("13800000001");
        final PostListActivity list = openPostList("2");
        list.findViewById(R.id.post_btn).performClick();
        post(list, "大明湖边的新茶馆");
        // The new post is put at index 0, ahead of the posts already loaded.
        waitFor(() -> "大明湖边的新茶馆".equals(list.postList.get(0).getTitle()));
        assertEquals("大明湖边的新茶馆", list.postList.get(0).getTitle());
        // The picture uploaded inside post() is what the new post lists as its images.
        assertEquals(StandIn.upload(1), list.postList.get(0).getImages());

        ListView rows = (ListView) list.findViewById(R.id.life_listview);
        // ListView positions count header rows, so the first data row is at the header count.
        int row = rows.getHeaderViewsCount();
        rows.performItemClick(null, row, rows.getItemIdAtPosition(row));
        // The detail screen is built from the intent that the row click started, and it shows the
        // clicked post's title.
        final JiNanbaActivityDetils detail = Robolectric.buildActivity(JiNanbaActivityDetils.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.titlename_txt);
        waitFor(() -> "大明湖边的新茶馆".equals(title.getText().toString()));
        assertEquals("大明湖边的新茶馆", title.getText().toString());
    }

    @Test
    public void myPublishListShowsWhatIPost() throws Exception {
        MyCenterPublishActivity publish = Robolectric.buildActivity(MyCenterPublishActivity.class).setup().get();
        final ListView list = (ListView) publish.findViewById(R.id.center_publish_note_listview);
        // The list is loaded before posting, so the later wait sees the refresh that follows the
        // post.
        waitFor(() -> list.getAdapter() != null);
        publish.findViewById(R.id.center_publish_bom_btn).performClick();
        post(publish, "泉城广场音乐喷泉");
        // A post sent from the publish screen goes to the server with type "2".
        assertEquals("2", server.lastRequest("Post.do").get("type"));
        // Position 1 is checked with instanceof first, since the adapter's items need not all be
        // FeedItem.
        waitFor(() -> list.getAdapter().getItem(1) instanceof FeedItem
                && "泉城广场音乐喷泉".equals(((FeedItem) list.getAdapter().getItem(1)).getTitle()));
        assertEquals("泉城广场音乐喷泉", ((FeedItem) list.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void goodsPickedFromMyShopAreLinkedIntoThePost() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostingActivity.class);
        // Opened without extras, so post() is not used and no board spinner is involved.
        final PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, intent).setup().get();
        posting.findViewById(R.id.shop_img).performClick();
        Intent opened = shadowOf(posting).getNextStartedActivity();
        final ShopImageActivity shop = Robolectric.buildActivity(ShopImageActivity.class, opened).setup().get();
        final GridView grid = (GridView) shop.findViewById(R.id.shop_image_grid);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        shop.findViewById(R.id.upload_btn).performClick();
        // The shop screen answers with result code 10 and a "commodityList" whose first entry is
        // the id of the picked good, "102".
        assertEquals(10, shadowOf(shop).getResultCode());
        assertEquals("102", shadowOf(shop).getResultIntent().getStringArrayListExtra("commodityList").get(0));

        // Fed back to the posting screen, the picked good's id goes into the text as "[mid:102]".
        shadowOf(posting).receiveResult(opened, 10, shadowOf(shop).getResultIntent());
        final EditText content = (EditText) posting.findViewById(R.id.post_content);
        waitFor(() -> content.getText().toString().contains("[mid:102]"));
        assertTrue(content.getText().toString().contains("[mid:102]"));
    }
}
