package com.letv.android.sdk.letvhttpresultdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.letv.android.sdk.bean.AlbumNew;
import com.letv.android.sdk.bean.AlbumNewList;
import com.letv.android.sdk.bean.ChannelList;
import com.letv.android.sdk.bean.ChannelListInfoBean;
import com.letv.android.sdk.bean.HomeBottomRecommend;
import com.letv.android.sdk.bean.HomePageBean;
import com.letv.android.sdk.bean.LiveBookProgramList;
import com.letv.android.sdk.bean.LiveChannelInfo;
import com.letv.android.sdk.bean.LiveChannelList;
import com.letv.android.sdk.bean.LiveEpgInfo;
import com.letv.android.sdk.bean.LivePlayingProgramList;
import com.letv.android.sdk.bean.LiveResultInfo;
import com.letv.android.sdk.bean.RecommData;
import com.letv.android.sdk.bean.SearchHotwords;
import com.letv.android.sdk.bean.SearchResultInfo;
import com.letv.android.sdk.bean.SearchSuggest;
import com.letv.android.sdk.bean.SubChannelTypes;
import com.letv.android.sdk.bean.Video;
import com.letv.android.sdk.bean.VideoFile;
import com.letv.android.sdk.bean.VideoList;
import com.letv.android.sdk.http.api.GetAddBookLive;
import com.letv.android.sdk.http.api.GetAlbumVideoInfoForAid;
import com.letv.android.sdk.http.api.GetAlbumVideoInfoForVid;
import com.letv.android.sdk.http.api.GetBookLiveList;
import com.letv.android.sdk.http.api.GetChannelSift;
import com.letv.android.sdk.http.api.GetChannels;
import com.letv.android.sdk.http.api.GetCurrentLiveEPG;
import com.letv.android.sdk.http.api.GetHomeBottomRecommend;
import com.letv.android.sdk.http.api.GetHomePageBean;
import com.letv.android.sdk.http.api.GetHotWords;
import com.letv.android.sdk.http.api.GetLiveChannelInfo;
import com.letv.android.sdk.http.api.GetLiveChannelList;
import com.letv.android.sdk.http.api.GetLiveEPG;
import com.letv.android.sdk.http.api.GetRecommData;
import com.letv.android.sdk.http.api.GetSearch;
import com.letv.android.sdk.http.api.GetSuggest;
import com.letv.android.sdk.http.api.GetTopRanking;
import com.letv.android.sdk.http.api.GetVRSAlbums;
import com.letv.android.sdk.http.api.GetVideoFile;
import com.letv.android.sdk.http.api.GetVideoList;
import com.letv.android.sdk.parser.Tops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ServerStandIn;

/** The SDK's calls against the server stand-in (port 80, the SDK's hosts mapped to 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class LetvHttpRequestDataTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own
     * LetvHttpRequestData. setUp initializes it with the Robolectric application before any
     * request is built.
     */
    private final LetvHttpRequestData data = new LetvHttpRequestData();
    /**
     * Started on port 80 in every setUp. The last test stops it, and the next setUp starts it
     * again.
     */
    private ServerStandIn server;
    /**
     * Every callback below writes here, and result reads it and clears it. A callback that
     * receives null leaves it null, so result returns null for that request.
     */
    private Object got;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(80);
        data.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Passes null for the two answers that tests below override, so an override made in one
        // test does not carry into the next.
        server.setAnswer("mob.home.index", null);
        server.setAnswer("mob.exchange.index", null);
    }

    /** Waits (bounded) for the task's onPostExecute and returns what its callback got. */
    private Object result(AsyncTask<?, ?, ?> task) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s. The sleep gives the worker thread time to fetch
        // and parse. The idle runs the paused main looper, where onPostExecute hands the bean to
        // the callback. AsyncTask marks itself FINISHED only after onPostExecute returns, so got
        // is already set when the loop ends.
        for (int i = 0; i < 200 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A task still running after the bound fails here instead of letting got's old value
        // through.
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        Object result = got;
        // Clearing got means a later request whose callback never fires yields null, not this
        // object.
        got = null;
        return result;
    }

    private AlbumNew album(int id) throws InterruptedException {
        // The second argument is always null in these tests. The callback receives null for an
        // album that yields no data, as album(1999) shows below.
        GetAlbumVideoInfoForAid album = data.getAlbumVideoInfoForAid(id, null);
        album.todo(new GetAlbumVideoInfoForAid.AlbumNewResult() {
            public String OnResultCallback(AlbumNew object) {
                got = object;
                return null;
            }
        });
        return (AlbumNew) result(album);
    }

    /**
     * Returns the task instead of its result so that the default and the overridden home answers
     * can both be awaited through result.
     */
    private GetHomePageBean homePage() {
        GetHomePageBean task = data.getHomePageBean();
        task.todo(new GetHomePageBean.HomePageBeanResult() {
            public String OnResultCallback(HomePageBean object) {
                got = object;
                return null;
            }
        });
        return task;
    }

    @Test
    public void homePageChannelsAndRecommendationsComeParsed() throws Exception {
        HomePageBean home = (HomePageBean) result(homePage());
        assertNotNull(home);
        // no focus pictures or boot images, and a block without videos
        server.setAnswer("mob.home.index", "{\"block\":[{\"template\":6}]}");
        // Even a body that has only a block with a template number must parse into a bean and not
        // into null.
        assertNotNull(result(homePage()));

        GetChannels channels = data.getChannels();
        channels.todo(new GetChannels.ChannelListResult() {
            public String OnResultCallback(ChannelList object) {
                got = object;
                return null;
            }
        });
        ChannelList channelList = (ChannelList) result(channels);
        // The default channel answer is expected to give three channels.
        assertEquals(3, channelList.size());

        GetHomeBottomRecommend bottom = data.getHomeBottomRecommend();
        bottom.todo(new GetHomeBottomRecommend.HomeBottomRecommendResult() {
            public String OnResultCallback(HomeBottomRecommend object) {
                got = object;
                return null;
            }
        });
        assertNotNull(result(bottom));

        // With the default exchange answer: two columns, one focus app and two apps in the list.
        RecommData apps = recommData();
        assertEquals(2, apps.getColumns().size());
        assertEquals(1, apps.getFocusApps().size());
        assertEquals(2, apps.getAppList().size());
    }

    private RecommData recommData() throws Exception {
        GetRecommData task = data.getRecommData("1", 1, 20, null);
        task.todo(new GetRecommData.ChannelListResult() {
            public String OnResultCallback(RecommData object) {
                got = object;
                return null;
            }
        });
        return (RecommData) result(task);
    }

    @Test
    public void anOddAppListIsPaddedWithItsLastApp() throws Exception {
        // Three apps go in and four come out, because the list is padded to an even count.
        // assertSame shows that the added fourth entry is the same object as the third, not a
        // copy.
        server.setAnswer("mob.exchange.index", "{\"exchange\":{\"total\":3,\"data\":["
                + "{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}]}}");
        RecommData apps = recommData();
        assertEquals(4, apps.getAppList().size());
        assertSame(apps.getAppList().get(2), apps.getAppList().get(3));
    }

    @Test
    public void liveChannelsProgramsAndBookingsComeParsed() throws Exception {
        GetLiveChannelList channels = data.getLiveChannelList();
        channels.todo(new GetLiveChannelList.LiveChannelListResult() {
            public String OnResultCallback(LiveChannelList object) {
                got = object;
                return null;
            }
        });
        LiveChannelList list = (LiveChannelList) result(channels);
        assertEquals(2, list.size());

        // The same channel code is used for the programme guide request that follows.
        GetLiveChannelInfo info = data.getLiveChannelInfo("jnxw");
        info.todo(new GetLiveChannelInfo.LiveChannelInfoResult() {
            public String OnResultCallback(LiveChannelInfo object) {
                got = object;
                return null;
            }
        });
        assertNotNull(((LiveChannelInfo) result(info)).getLiveEpgInfo());

        GetLiveEPG epg = data.getLiveEPG("jnxw", "2026-12-15", "dev");
        epg.todo(new GetLiveEPG.LiveEpgInfoResult() {
            public String OnResultCallback(LiveEpgInfo object) {
                got = object;
                return null;
            }
        });
        LiveEpgInfo programs = (LiveEpgInfo) result(epg);
        // The guide answer is expected to hold two programmes.
        assertEquals(2, programs.getLiveEpgPrograms().size());

        GetCurrentLiveEPG current = data.getCurrentLiveEPG("0", "10");
        current.todo(new GetCurrentLiveEPG.LivePlayingProgramListResult() {
            public String OnResultCallback(LivePlayingProgramList object) {
                got = object;
                return null;
            }
        });
        assertEquals(1, ((LivePlayingProgramList) result(current)).size());

        GetBookLiveList booked = data.getBookLiveList("dev");
        booked.todo(new GetBookLiveList.LiveBookProgramListResult() {
            public String OnResultCallback(LiveBookProgramList object) {
                got = object;
                return null;
            }
        });
        assertEquals(1, ((LiveBookProgramList) result(booked)).size());

        GetAddBookLive add = data.getAddBookLive("dev", "2026-12-15 07:30", "美食地图", "jnsh");
        add.todo(new GetAddBookLive.LiveResultInfoResult() {
            public String OnResultCallback(LiveResultInfo object) {
                got = object;
                return null;
            }
        });
        // Only the arrival of a LiveResultInfo is checked, not its fields.
        assertNotNull(result(add));
    }

    @Test
    public void albumsVideosAndTheVideoFileComeParsed() throws Exception {
        // Only channelId and num are set, and the other fields keep their defaults. With these
        // values the server's answer gives three albums.
        ChannelListInfoBean bean = new ChannelListInfoBean();
        bean.channelId = 2;
        bean.num = 20;
        GetVRSAlbums albums = data.getVRSAlbums(bean, null);
        albums.todo(new GetVRSAlbums.AlbumNewListResult() {
            public String OnResultCallback(AlbumNewList re) {
                got = re;
                return null;
            }
        });
        AlbumNewList albumList = (AlbumNewList) result(albums);
        assertEquals(3, albumList.size());

        assertNotNull(album(1003));
        assertNotNull(album(1004));
        // Album ids 1003 and 1004 parse, but 1999 gives the callback null, so album returns null
        // here.
        assertEquals(null, album(1999));

        GetAlbumVideoInfoForVid videoInfo = data.getAlbumVideoInfoForVid(2003, null);
        videoInfo.todo(new GetAlbumVideoInfoForVid.VideoResult() {
            public String OnResultCallback(Video object) {
                got = object;
                return null;
            }
        });
        assertNotNull(result(videoInfo));

        // The episodes of album 1003 feed the next step, which builds the video file request from
        // the first of the two.
        GetVideoList videos = data.getVideoList(1003, 0, 1, 20, "-1", null, 0);
        videos.todo(new GetVideoList.VideoListResult() {
            public String OnResultCallback(VideoList re) {
                got = re;
                return null;
            }
        });
        VideoList episodes = (VideoList) result(videos);
        assertEquals(2, episodes.size());

        GetVideoFile file = data.getVideoFile("mms2003", "0", "ios", episodes.get(0));
        file.todo(new GetVideoFile.VideoFileResult() {
            public String OnResultCallback(VideoFile re) {
                got = re;
                return null;
            }
        });
        assertNotNull(result(file));

        GetTopRanking top = data.getTopRanking(2);
        top.todo(new GetTopRanking.TopsResult() {
            public String OnResultCallback(Tops object) {
                got = object;
                return null;
            }
        });
        assertNotNull(result(top));
    }

    @Test
    public void searchSuggestionsHotWordsAndChannelFiltersComeParsed() throws Exception {
        GetSearch search = data.getSearch("泉水", 0, 0, 20);
        search.todo(new GetSearch.SearchResultInfoResult() {
            public String OnResultCallback(SearchResultInfo object) {
                got = object;
                return null;
            }
        });
        assertNotNull(result(search));

        GetSuggest suggest = data.getSuggest("泉", 10);
        suggest.todo(new GetSuggest.SearchSuggestResult() {
            public String OnResultCallback(SearchSuggest object) {
                got = object;
                return null;
            }
        });
        // Using get(1) checks the order as well: the asserted word must be the second suggestion,
        // not just present.
        assertEquals("泉城往事", ((SearchSuggest) result(suggest)).get(1));

        GetHotWords hot = data.getHotWords("", 10);
        hot.todo(new GetHotWords.SearchSuggestResult() {
            public String OnResultCallback(SearchHotwords object) {
                got = object;
                return null;
            }
        });
        SearchHotwords words = (SearchHotwords) result(hot);
        // Here only membership is checked, so the order of the hot words does not matter.
        assertTrue(words.contains("黄河入海"));

        GetChannelSift sift = data.getChannelSift(null);
        sift.todo(new GetChannelSift.SubChannelTypesResult() {
            public String OnResultCallback(SubChannelTypes object) {
                got = object;
                return null;
            }
        });
        // Even with a null argument, the channel filter answer is expected to give 16 sub-channel
        // types.
        assertEquals(16, ((SubChannelTypes) result(sift)).size());
    }

    @Test
    public void aBrokenAnswerOrNoServerGivesTheCallbackNull() throws Exception {
        // A JSON array where an object is expected still lets the task finish, with the callback
        // getting null; otherwise result's FINISHED assertion would fail.
        server.setAnswer("mob.home.index", "[\"busy\"]");
        assertNull(result(homePage()));

        // With the server stopped, the request cannot connect. The task still finishes and the
        // callback again receives null.
        server.stop();
        assertNull(result(homePage()));
    }
}
