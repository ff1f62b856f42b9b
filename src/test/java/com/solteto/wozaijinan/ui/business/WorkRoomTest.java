/*
 * Tests the work room screens, from browsing rooms, members and cases to an owner registering,
 * editing and deleting them. setUp logs in before every test. The helpers wait for a dialog to
 * close, for a start to be queued, or for a screen to finish. Results between hand-built
 * activities are passed back with receiveResult. After a save or delete, most tests check the
 * request the server recorded and then reopen a screen, which reloads from the server, to see the
 * change stay.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.business.ServicesTest.clickChild;
import static com.solteto.wozaijinan.ui.business.ServicesTest.clickRow;
import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.business.ServicesTest.text;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static com.solteto.wozaijinan.ui.business.ServicesTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solteto.wozaijinan.BaseApplication;
import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.widget.DialogSkillTypeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.robolectric.shadows.ShadowToast;
import com.solteto.wozaijinan.ui.Shopper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class WorkRoomTest {

    private ServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.useServer();
        // Logs in as the default user, the owner of room 10001 in these tests.
        logIn();
    }

    private static void waitForDialogGone() throws Exception {
        // Passes when no dialog was ever shown or when the latest one is dismissed, so it also
        // works for screens that show none.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void waitForNext(final Activity activity) throws Exception {
        // Uses peek so the intent stays queued for the caller's later getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void aWorkRoomRowOpensItsDetailsAndAServiceCase() throws Exception {
        final WorkRoomActivity list = Robolectric.buildActivity(WorkRoomActivity.class).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.workroom_listview);
        // Waits for more than two rows because rows 1 and 2 are both tapped below.
        waitFor(() -> rows.getAdapter().getCount() > 2);
        clickRow(rows, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("10001", open.getStringExtra("workRoomId"));

        final WorkRoomDetailsActivity details = Robolectric.buildActivity(WorkRoomDetailsActivity.class, open).setup().get();
        waitFor(() -> "泉城水电工作室".equals(text(details, R.id.workroom_name)));
        assertEquals("泉城水电工作室", text(details, R.id.workroom_name));
        assertEquals("团队", text(details, R.id.workroom_property));
        // The container holds one child view for each team member of the loaded room.
        assertEquals(((LinearLayout) details.findViewById(R.id.container)).getChildCount(),
                ((java.util.List<?>) details.workRoom.getTeamMembers()).size());

        ListView cases = (ListView) details.findViewById(R.id.workroom_service_case_List);
        // Clicks the last case row's own view, so the row's click listener is what starts the case
        // screen.
        cases.getAdapter().getView(cases.getAdapter().getCount() - 1, null, cases).performClick();
        final WorkRoomServiceCaseDetails serviceCase = Robolectric.buildActivity(WorkRoomServiceCaseDetails.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        waitFor(() -> "老房水电改造".equals(text(serviceCase, R.id.service_case_name)));
        assertEquals("老房水电改造", text(serviceCase, R.id.service_case_name));

        // the second row opens its own room, a search keeps only the rooms that match, and an
        // unknown room is refused
        clickRow(rows, 2);
        // Row 2 opens a different room from row 1.
        final WorkRoomDetailsActivity other = Robolectric.buildActivity(WorkRoomDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> "小李家教".equals(text(other, R.id.workroom_name)));
        assertEquals("小李家教", text(other, R.id.workroom_name));
        // search_txt is clicked before and after the keyword is typed; only the second click has a
        // keyword to send.
        list.findViewById(R.id.search_txt).performClick();
        ((EditText) list.findViewById(R.id.search_edit)).setText("家教");
        list.findViewById(R.id.search_txt).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals(3, rows.getAdapter().getCount());
        ShadowToast.reset();
        // Room "10999" is unknown; only the toast it raises is checked.
        Robolectric.buildActivity(WorkRoomDetailsActivity.class, new Intent().putExtra("workRoomId", "10999")).setup();
        // The toast joins a fixed prefix with the server's error message.
        assertEquals("请求失败 : 没有找到", Shopper.toast());
    }

    @Test
    public void aTeamMemberShowsTheirDetails() throws Exception {
        final WorkRoomMemberDetails member = Robolectric.buildActivity(WorkRoomMemberDetails.class,
                new Intent().putExtra("memberId", "1")).setup().get();
        waitFor(() -> "王师傅".equals(text(member, R.id.member_name)));
        assertEquals("王师傅", text(member, R.id.member_name));
        assertEquals("13800000001", text(member, R.id.member_phone));
    }

    @Test
    public void registeringAWorkRoomWithChosenSkillsSavesItAndOpensTheNextStep() throws Exception {
        // the owner of a room opens it to edit; a user without one registers a room of their own
        WorkRoomActivity rooms = Robolectric.buildActivity(WorkRoomActivity.class).setup().get();
        // The logged-in user owns room 10001, so the builder button opens that room to edit.
        rooms.findViewById(R.id.builder_btn).performClick();
        assertEquals("10001", shadowOf(rooms).getNextStartedActivity().getStringExtra("workRoomId"));
        // After logging in with a different phone number, the same button opens the register
        // screen instead.
        logIn("13800000001");
        rooms.findViewById(R.id.builder_btn).performClick();
        Intent opened = shadowOf(rooms).getNextStartedActivity();
        assertEquals(MyBusinessWorkRoomActivity.class.getName(), opened.getComponent().getClassName());
        MyBusinessWorkRoomActivity register = Robolectric.buildActivity(MyBusinessWorkRoomActivity.class, opened).setup().get();
        register.findViewById(R.id.logo_image_btn).performClick();
        // Answers the logo picker with result code 7 and the path of the PNG that picture() wrote.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(), 7,
                new Intent().putExtra("path", picture()));
        // The logo upload shows a dialog, so the test waits for it to close before going on.
        waitForDialogGone();

        register.findViewById(R.id.work_room_range_edit_img).performClick();
        Intent choose = shadowOf(register).getNextStartedActivity();
        DialogSkillTypeActivity dialog = Robolectric.buildActivity(DialogSkillTypeActivity.class, choose).setup().get();
        ExpandableListView skills = (ExpandableListView) dialog.findViewById(R.id.requirement_type_list);
        // Picks child 1 of group 0 and then child 0 of group 1; together they give the range text
        // and the scope "102,201" asserted below, both in the order picked.
        clickChild(skills, 0, 1);
        clickChild(skills, 1, 0);
        dialog.findViewById(R.id.ok_btn).performClick();
        // Hands the skill dialog's result code and intent back to the register screen as its
        // result.
        shadowOf(register).receiveResult(choose, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals("水电维修、英语", text(register, R.id.work_room_range));

        ((EditText) register.findViewById(R.id.work_room_name)).setText("小明水电工作室");
        ((EditText) register.findViewById(R.id.work_room_start_time)).setText("2015-3-1");
        ((EditText) register.findViewById(R.id.work_room_tele)).setText("13800000000");
        ((EditText) register.findViewById(R.id.work_room_address_edittxt)).setText("历下区泉城路1号");
        register.findViewById(R.id.work_room_next).performClick();
        // The save is asynchronous, so the test waits until the next step has been queued.
        waitForNext(register);

        assertEquals(MyBusinessWorkRoomNextActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> saved = server.lastRequest("skillSave.do");
        assertEquals("小明水电工作室", saved.get("name"));
        assertEquals("102,201", saved.get("scope"));
        // The logo sent is the URL of the first upload, the logo picked above.
        assertEquals(StandIn.upload(1), saved.get("logo"));
        // The new room id from the server, 10005, is stored under "workroomid" in the "user_pre"
        // preferences.
        assertEquals("10005", register.getSharedPreferences("user_pre", Context.MODE_PRIVATE).getString("workroomid", ""));
    }

    private static MyBusinessWorkRoomNextActivity openNext() throws Exception {
        // Built with no intent, so the screen works on the logged-in user's room.
        final MyBusinessWorkRoomNextActivity next = Robolectric.buildActivity(MyBusinessWorkRoomNextActivity.class).setup().get();
        waitForDialogGone();
        return next;
    }

    @Test
    public void aMemberAddedShowsInTheWorkRoomsTeamGrid() throws Exception {
        MyBusinessWorkRoomNextActivity next = openNext();
        // The last cell of caseGrid starts the team-add screen.
        clickRow(next.caseGrid, next.caseList.size() - 1);
        Intent add = shadowOf(next).getNextStartedActivity();
        MyBusinessTeamAddActivity team = Robolectric.buildActivity(MyBusinessTeamAddActivity.class, add).setup().get();
        ((EditText) team.findViewById(R.id.team_add_name)).setText("刘师傅");
        ((EditText) team.findViewById(R.id.team_add_zhiwei)).setText("电工");
        team.findViewById(R.id.add_ok).performClick();
        waitForFinish(team);
        // The new member is saved under the logged-in user's room 10001.
        assertEquals("10001", server.lastRequest("skillMemberSave.do").get("skillId"));

        shadowOf(next).receiveResult(add, Activity.RESULT_OK, shadowOf(team).getResultIntent());
        waitForDialogGone();
        // The added member shows first in the list.
        assertEquals("刘师傅", next.caseList.get(0).getName());
        // The grid shows one cell for each caseList entry, so the add cell is backed by the list's
        // last entry.
        assertEquals(next.caseList.size(), next.caseGrid.getAdapter().getCount());
    }

    @Test
    public void aCaseAddedShowsOnTheWorkRoomsNextStep() throws Exception {
        MyBusinessWorkRoomNextActivity next = openNext();
        next.findViewById(R.id.anli_add).performClick();
        Intent add = shadowOf(next).getNextStartedActivity();
        MyBusinessAnLiAddActivity anLi = Robolectric.buildActivity(MyBusinessAnLiAddActivity.class, add).setup().get();
        // a picture uploaded shows in the grid before the add cell
        clickRow(anLi.imageGrid, 0);
        // Answers the picker with result code 7 and the PNG path, which the screen then uploads.
        shadowOf(anLi).receiveResult(shadowOf(anLi).getNextStartedActivity(), 7, new Intent().putExtra("path", picture()));
        // The uploaded image takes position 0 and the add cell follows it, which makes two cells.
        waitFor(() -> anLi.imageGrid.getAdapter().getCount() == 2);
        assertEquals(2, anLi.imageGrid.getAdapter().getCount());
        assertEquals(StandIn.upload(1), anLi.imageGrid.getAdapter().getItem(0));
        ((EditText) anLi.findViewById(R.id.anli_name)).setText("卫生间防水");
        ((EditText) anLi.findViewById(R.id.anli_des)).setText("槐荫区两居室");
        anLi.findViewById(R.id.add_ok).performClick();
        waitForFinish(anLi);

        // Hands the case screen's result back to the next step as RESULT_OK.
        shadowOf(next).receiveResult(add, Activity.RESULT_OK, shadowOf(anLi).getResultIntent());
        waitForDialogGone();
        LinearLayout cases = (LinearLayout) next.findViewById(R.id.anli_lin);
        // anli_lin shows one child for each teamList entry, and these entries are CaseInfo
        // objects.
        assertEquals(next.teamList.size(), cases.getChildCount());
        assertEquals("卫生间防水", ((com.solteto.wozaijinan.data.CaseInfo) next.teamList.get(0)).getName());
        // The case is saved with the single uploaded image URL.
        assertEquals(StandIn.upload(1), server.lastRequest("skillCaseSave.do").get("images"));
    }

    private static MyBusinessWorkRoomEditActivity openEdit() throws Exception {
        final MyBusinessWorkRoomEditActivity edit = Robolectric.buildActivity(MyBusinessWorkRoomEditActivity.class).setup().get();
        // A filled address marks the end of the room load.
        waitFor(() -> text(edit, R.id.work_room_address_edit_edittxt).length() > 0);
        return edit;
    }

    /** Confirms the delete dialog that the title bar's "删除" opens. */
    private static void deleteFrom(Activity screen) throws Exception {
        // The title bar button opens the delete dialog, and save_enter confirms it.
        screen.findViewById(R.id.edit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_enter).performClick();
        waitForFinish(screen);
        // The screen finishes with RESULT_OK once the delete has gone through.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void editingTheWorkRoomShowsItAndSavesTheChangeKeepingItsSkills() throws Exception {
        MyBusinessWorkRoomEditActivity edit = openEdit();
        assertEquals("水电维修、室内设计", text(edit, R.id.work_room_edit_range));
        // The loaded room has two contact rows, which are sent below joined by a comma.
        assertEquals(2, ((LinearLayout) edit.findViewById(R.id.tele_edit_lin)).getChildCount());
        ((EditText) edit.findViewById(R.id.work_room_edit_content)).setText("二十年水电经验");
        edit.findViewById(R.id.upload_btn).performClick();
        waitForFinish(edit);

        Map<String, String> saved = server.lastRequest("skillSave.do");
        assertEquals("10001", saved.get("id"));
        assertEquals("二十年水电经验", saved.get("description"));
        // The contacts are joined with a comma in the order their rows appear.
        assertEquals("13800000000,0531-88880009", saved.get("contact"));
        // The scope keeps the stored order "102,101" rather than sorting it, although only the
        // description changed.
        assertEquals("102,101", saved.get("scope"));
        assertEquals("1", saved.get("isTeam"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Reopening the edit screen reloads from the server and shows the saved description.
        assertEquals("二十年水电经验", text(openEdit(), R.id.work_room_edit_content));
    }

    @Test
    public void aTeamMemberEditedFromTheWorkRoomIsSaved() throws Exception {
        MyBusinessWorkRoomEditActivity edit = openEdit();
        // caseList's last entry backs the add cell, so size minus 2 is the last real member,
        // member 1 here.
        clickRow(edit.teamGrid, edit.caseList.size() - 2);
        final MyBusinessTeamEditActivity member = Robolectric.buildActivity(MyBusinessTeamEditActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        waitFor(() -> "王师傅".equals(text(member, R.id.team_add_edit_name)));
        ((EditText) member.findViewById(R.id.team_add_edit_zhiwei)).setText("高级电工");
        member.findViewById(R.id.member_edit_ok).performClick();
        waitForFinish(member);

        Map<String, String> saved = server.lastRequest("skillMemberSave.do");
        assertEquals("1", saved.get("id"));
        assertEquals("10001", saved.get("skillId"));
        assertEquals("高级电工", saved.get("job"));
        // The phone number is sent again unchanged along with the edited job.
        assertEquals("13800000001", saved.get("tel"));
        assertEquals(Activity.RESULT_OK, shadowOf(member).getResultCode());
        // The member's details screen shows the new job in member_style.
        assertEquals("高级电工", text(openMember(), R.id.member_style));
    }

    @Test
    public void aTeamMemberIsDeletedOnConfirming() throws Exception {
        MyBusinessTeamEditActivity member = Robolectric.buildActivity(MyBusinessTeamEditActivity.class,
                new Intent().putExtra("memberId", "1")).setup().get();
        // Waits for member 1 to finish loading before the delete is confirmed.
        waitForDialogGone();
        // Counts the team before the delete, so the check after it is relative to this count.
        int team = openEdit().caseList.size();
        deleteFrom(member);
        assertEquals("1", server.lastRequest("skillMemberDelete.do").get("id"));
        assertEquals(team - 1, openEdit().caseList.size());
    }

    @Test
    public void aCaseEditedFromTheWorkRoomIsSavedWithoutTheDeletedImage() throws Exception {
        MyBusinessWorkRoomEditActivity edit = openEdit();
        LinearLayout cases = (LinearLayout) edit.findViewById(R.id.anli_edit_lin);
        ((LinearLayout) cases.getChildAt(cases.getChildCount() - 1)).getChildAt(1).performClick();
        final MyBusinessAnLiEditActivity anLi = Robolectric.buildActivity(MyBusinessAnLiEditActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        // Of the three cells, two are images: after one is deleted the count is 2, yet only one
        // URL is saved.
        waitFor(() -> anLi.imageGrid.getAdapter().getCount() == 3);
        anLi.imageGrid.getAdapter().getView(0, null, anLi.imageGrid).findViewById(R.id.btn_delete_img).performClick();
        assertEquals(2, anLi.imageGrid.getAdapter().getCount());
        ((EditText) anLi.findViewById(R.id.anli_edit_name)).setText("老房水电全改");
        anLi.findViewById(R.id.anli_edit_ok).performClick();
        waitForFinish(anLi);

        Map<String, String> saved = server.lastRequest("skillCaseSave.do");
        assertEquals("1", saved.get("id"));
        assertEquals("老房水电全改", saved.get("name"));
        // The URL left after the first image is deleted.
        assertEquals("http://127.0.0.1:" + StandIn.PORT + "/img/case_1b.png", saved.get("images"));
        assertEquals(Activity.RESULT_OK, shadowOf(anLi).getResultCode());
        assertEquals("老房水电全改", text(openCase(), R.id.service_case_name));
    }

    @Test
    public void aCaseIsDeletedOnConfirming() throws Exception {
        MyBusinessAnLiEditActivity anLi = Robolectric.buildActivity(MyBusinessAnLiEditActivity.class,
                new Intent().putExtra("caseId", "1")).setup().get();
        waitForDialogGone();
        // Counts the case rows on the edit screen before the delete.
        int cases = ((LinearLayout) openEdit().findViewById(R.id.anli_edit_lin)).getChildCount();
        deleteFrom(anLi);
        assertEquals("1", server.lastRequest("skillCaseDelete.do").get("id"));
        assertEquals(cases - 1, ((LinearLayout) openEdit().findViewById(R.id.anli_edit_lin)).getChildCount());
    }

    /** The details of team member 1 and of service case 1, as the work room's rows open them. */
    private static WorkRoomMemberDetails openMember() throws Exception {
        final WorkRoomMemberDetails member = Robolectric.buildActivity(WorkRoomMemberDetails.class,
                new Intent().putExtra("memberId", "1")).setup().get();
        // A filled name marks the end of the member load.
        waitFor(() -> text(member, R.id.member_name).length() > 0);
        return member;
    }

    private static WorkRoomServiceCaseDetails openCase() throws Exception {
        final WorkRoomServiceCaseDetails serviceCase = Robolectric.buildActivity(WorkRoomServiceCaseDetails.class,
                new Intent().putExtra("serviceCaseId", "1")).setup().get();
        // A filled name marks the end of the case load.
        waitFor(() -> text(serviceCase, R.id.service_case_name).length() > 0);
        return serviceCase;
    }

    private static String picture() throws Exception {
        // Writes logo.png in the app's cache folder, replacing any earlier copy, so each call
        // returns the same path with fresh content.
        File file = new File(BaseApplication.getInstance().getCacheDir(), "logo.png");
        FileOutputStream out = new FileOutputStream(file);
        // Draws a blank 64×64 bitmap and saves it as PNG; PNG is lossless, so the quality value of
        // 100 has no effect.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }
}
