package com.letv.android.sdk.letvhttpresultdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.letv.android.sdk.http.api.LetvHttpApi;
import com.letv.android.sdk.parser.HomePageBeanParser;
import com.letv.android.sdk.parser.Tops;
import com.letv.http.bean.LetvDataHull;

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

    private final LetvHttpRequestData data = new LetvHttpRequestData();
    private ServerStandIn server;
    private Object got;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start(80);
        data.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.setAnswer("mob.home.index", null);
        server.setAnswer("mob.exchange.index", null);
    }

    /** Waits (bounded) for the task's onPostExecute and returns what its callback got. */
    private Object result(AsyncTask<?, ?, ?> task) throws InterruptedException {
        for (int i = 0; i < 200 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        Object result = got;
        got = null;
        return result;
    }

    private AlbumNew album(int id) throws InterruptedException {
        GetAlbumVideoInfoForAid album = data.getAlbumVideoInfoForAid(id, null);
        album.todo(new GetAlbumVideoInfoForAid.AlbumNewResult() {
            public String OnResultCallback(AlbumNew object) {
                got = object;
                return null;
            }
        });
        return (AlbumNew) result(album);
    }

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
        assertEquals(2, home.getFocusPics().size());
        assertEquals("泉城往事", home.getFocusPics().get(0).getNameCn());
        assertEquals(2002, home.getFocusPics().get(1).getVid());
        assertEquals("泉水人家", home.getBlocks().get(0).getList().get(0).getNameCn());

        GetChannels channels = data.getChannels();
        channels.todo(new GetChannels.ChannelListResult() {
            public String OnResultCallback(ChannelList object) {
                got = object;
                return null;
            }
        });
        ChannelList channelList = (ChannelList) result(channels);
        assertEquals(3, channelList.size());
        assertEquals(16, channelList.get(2).getId());
        assertEquals("纪录片", channelList.get(2).getName());

        GetHomeBottomRecommend bottom = data.getHomeBottomRecommend();
        bottom.todo(new GetHomeBottomRecommend.HomeBottomRecommendResult() {
            public String OnResultCallback(HomeBottomRecommend object) {
                got = object;
                return null;
            }
        });
        HomeBottomRecommend recommend = (HomeBottomRecommend) result(bottom);
        assertEquals("济南公交", recommend.getRecommends().get(1).getName());

        RecommData apps = recommData();
        assertEquals("生活工具", apps.getColumns().get(1).getName());
        assertEquals(1, apps.getFocusApps().size());
        assertEquals(2, apps.getTotalNum());
        assertEquals("实时公交查询", apps.getAppList().get(1).getDesc());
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
        server.setAnswer("mob.exchange.index", "{\"exchange\":{\"total\":3,\"data\":["
                + "{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}]}}");
        RecommData apps = recommData();
        assertEquals(4, apps.getAppList().size());
        assertEquals("c", apps.getAppList().get(3).getName());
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
        assertEquals("jnsh", list.get(1).getCode());
        assertEquals("新闻早班车", list.get(0).getProgramName());

        GetLiveChannelInfo info = data.getLiveChannelInfo("jnxw");
        info.todo(new GetLiveChannelInfo.LiveChannelInfoResult() {
            public String OnResultCallback(LiveChannelInfo object) {
                got = object;
                return null;
            }
        });
        LiveChannelInfo channel = (LiveChannelInfo) result(info);
        assertEquals("济南新闻", channel.getLiveChannel().getName());
        assertEquals("2026-12-15", channel.getLiveEpgInfo().getDate());

        GetLiveEPG epg = data.getLiveEPG("jnxw", "2026-12-15", "dev");
        epg.todo(new GetLiveEPG.LiveEpgInfoResult() {
            public String OnResultCallback(LiveEpgInfo object) {
                got = object;
                return null;
            }
        });
        LiveEpgInfo programs = (LiveEpgInfo) result(epg);
        assertEquals(2, programs.getLiveEpgPrograms().size());
        assertEquals("1", programs.getLiveEpgPrograms().get(1).getIsbooked());
        assertEquals(1, programs.getTotal());

        GetCurrentLiveEPG current = data.getCurrentLiveEPG("0", "10");
        current.todo(new GetCurrentLiveEPG.LivePlayingProgramListResult() {
            public String OnResultCallback(LivePlayingProgramList object) {
                got = object;
                return null;
            }
        });
        LivePlayingProgramList playing = (LivePlayingProgramList) result(current);
        assertEquals("http://api.videocloud.example/live/jnxw.m3u8", playing.get(0).getUrl());

        GetBookLiveList booked = data.getBookLiveList("dev");
        booked.todo(new GetBookLiveList.LiveBookProgramListResult() {
            public String OnResultCallback(LiveBookProgramList object) {
                got = object;
                return null;
            }
        });
        LiveBookProgramList bookings = (LiveBookProgramList) result(booked);
        assertEquals("1", bookings.getBookliveStatus());
        assertEquals("美食地图", bookings.get(0).getProgramName());

        GetAddBookLive add = data.getAddBookLive("dev", "2026-12-15 07:30", "美食地图", "jnsh");
        add.todo(new GetAddBookLive.LiveResultInfoResult() {
            public String OnResultCallback(LiveResultInfo object) {
                got = object;
                return null;
            }
        });
        assertEquals("1", ((LiveResultInfo) result(add)).getResult());
    }

    @Test
    public void albumsVideosAndTheVideoFileComeParsed() throws Exception {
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
        assertEquals("山东汉子", albumList.get(1).getNameCn());
        assertEquals(12, albumList.get(1).getNowEpisodes());

        AlbumNew albumInfo = album(1003);
        assertEquals(1003, albumInfo.getId());
        assertEquals(30, albumInfo.getEpisode());
        assertEquals("山东汉子", album(1004).getNameCn());
        assertEquals(null, album(1999));

        GetAlbumVideoInfoForVid videoInfo = data.getAlbumVideoInfoForVid(1003, null);
        videoInfo.todo(new GetAlbumVideoInfoForVid.VideoResult() {
            public String OnResultCallback(Video object) {
                got = object;
                return null;
            }
        });
        Video video = (Video) result(videoInfo);
        assertEquals("mms1003", video.getMid());
        assertEquals(2700, video.getDuration());

        GetVideoList videos = data.getVideoList(1003, 0, 1, 20, "-1", null, 0);
        videos.todo(new GetVideoList.VideoListResult() {
            public String OnResultCallback(VideoList re) {
                got = re;
                return null;
            }
        });
        VideoList episodes = (VideoList) result(videos);
        assertEquals(2, episodes.size());
        assertEquals("mms2013", episodes.get(1).getMid());

        GetVideoFile file = data.getVideoFile("mms2003", "0", "ios", episodes.get(0));
        file.todo(new GetVideoFile.VideoFileResult() {
            public String OnResultCallback(VideoFile re) {
                got = re;
                return null;
            }
        });
        VideoFile videoFile = (VideoFile) result(file);
        assertEquals("mms2003", videoFile.getMmsid());
        assertEquals("http://api.videocloud.example/play/mms2003_high.m3u8", videoFile.getHighUrl());

        GetTopRanking top = data.getTopRanking(2);
        top.todo(new GetTopRanking.TopsResult() {
            public String OnResultCallback(Tops object) {
                got = object;
                return null;
            }
        });
        Tops tops = (Tops) result(top);
        assertEquals(2, tops.getNavKvps().size());
        assertEquals("电视剧", tops.getCname());
        assertEquals(2, tops.getAlbums().size());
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
        SearchResultInfo found = (SearchResultInfo) result(search);
        assertEquals("泉水人家", found.getResultList().get(0).getNameCn());
        assertEquals(1, found.getSubNavInfoList().size());

        GetSuggest suggest = data.getSuggest("泉", 10);
        suggest.todo(new GetSuggest.SearchSuggestResult() {
            public String OnResultCallback(SearchSuggest object) {
                got = object;
                return null;
            }
        });
        assertEquals("泉城往事", ((SearchSuggest) result(suggest)).get(1));

        GetHotWords hot = data.getHotWords("", 10);
        hot.todo(new GetHotWords.SearchSuggestResult() {
            public String OnResultCallback(SearchHotwords object) {
                got = object;
                return null;
            }
        });
        SearchHotwords words = (SearchHotwords) result(hot);
        assertTrue(words.contains("黄河入海"));

        GetChannelSift sift = data.getChannelSift(null);
        sift.todo(new GetChannelSift.SubChannelTypesResult() {
            public String OnResultCallback(SubChannelTypes object) {
                got = object;
                return null;
            }
        });
        SubChannelTypes types = (SubChannelTypes) result(sift);
        assertEquals("古装", types.get(5).getCateList().get(2).getKey());
        assertEquals("50002", types.get(4).getAreaList().get(2).getId());
        assertEquals("最热", types.get(4).getOrderList().get(1).getKey());
    }

    @Test
    public void aBrokenAnswerOrNoServerGivesTheCallbackNull() throws Exception {
        server.setAnswer("mob.home.index", "[\"busy\"]");
        assertNull(result(homePage()));
        assertEquals(LetvDataHull.DATA_CAN_NOT_PARSE,
                LetvHttpApi.requestHomePage(0, null, new HomePageBeanParser()).getDataType());

        server.stop();
        assertNull(result(homePage()));
    }
}
