/*
 * Tests the requirement screens, with the default user logged in through Shopper.logIn() before
 * each test. A published demand needs a skill type picked in DialogSkillTypeSelectActivity, and it
 * then shows first in RequirementInfoActivity. A demand without a type is refused with a toast.
 * List rows open RequirementDetailsActivity, and an unknown id gives a failure toast. The row and
 * child click helpers, text() and waitForFinish come from ServicesTest.
 */
package com.solteto.wozaijinan.ui.business;

import static com.solteto.wozaijinan.ui.business.ServicesTest.clickChild;
import static com.solteto.wozaijinan.ui.business.ServicesTest.clickRow;
import static com.solteto.wozaijinan.ui.Shopper.logIn;
import static com.solteto.wozaijinan.ui.Shopper.toast;
import static com.solteto.wozaijinan.ui.business.ServicesTest.text;
import static com.solteto.wozaijinan.ui.Shopper.waitFor;
import static com.solteto.wozaijinan.ui.business.ServicesTest.waitForFinish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.solteto.wozaijinan.R;
import com.solteto.wozaijinan.StandIn;
import com.solteto.wozaijinan.widget.DialogSkillTypeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequirementTest {

    @Before
    public void setUp() throws Exception {
        StandIn.useServer();
        logIn();
    }

    /**
     * Waits until the list's first load fills requirements, so callers can index into it.
     */
    private static RequirementInfoActivity openList() throws Exception {
        final RequirementInfoActivity list = Robolectric.buildActivity(RequirementInfoActivity.class).setup().get();
        waitFor(() -> !list.requirements.isEmpty());
        return list;
    }

    @Test
    public void aPublishedDemandWithAChosenSkillTypeShowsInTheRequirementList() throws Exception {
        PublishRequirementActivity publish = Robolectric.buildActivity(PublishRequirementActivity.class).setup().get();
        publish.findViewById(R.id.type_select_edittext).performClick();
        Intent choose = shadowOf(publish).getNextStartedActivity();
        // The picker is built from the intent that publish started, so it gets the extras publish
        // sent. Clicking child 1 of group 0 sets result code 1 and the chosen type.
        DialogSkillTypeSelectActivity dialog = Robolectric.buildActivity(DialogSkillTypeSelectActivity.class, choose).setup().get();
        clickChild((ExpandableListView) dialog.findViewById(R.id.requirement_type_list), 0, 1);
        assertEquals(1, shadowOf(dialog).getResultCode());
        // Robolectric does not pass results between separately built activities. The picker's
        // result intent is therefore handed to publish here, with the request intent and code 1.
        shadowOf(publish).receiveResult(choose, 1, shadowOf(dialog).getResultIntent());
        assertEquals("水电维修", text(publish, R.id.type_select_edittext));

        ((EditText) publish.findViewById(R.id.brief_description_edittxt)).setText("厨房水管漏水");
        ((EditText) publish.findViewById(R.id.tel_edittxt)).setText("13800000000");
        publish.findViewById(R.id.publish_btn).performClick();
        // The screen closes only after the publish request returns, so waitForFinish comes before
        // the success toast is checked.
        waitForFinish(publish);
        assertEquals("需求发布成功", ShadowToast.getTextOfLatestToast());

        RequirementInfoActivity list = openList();
        // The new demand sits at index 0 of the reopened list, ahead of the demands it already
        // had.
        assertEquals("厨房水管漏水", list.requirements.get(0).getTitle());
    }

    @Test
    public void aDemandWithoutASkillTypeIsNotSent() throws Exception {
        PublishRequirementActivity publish = Robolectric.buildActivity(PublishRequirementActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.brief_description_edittxt)).setText("没有类别的需求");
        ((EditText) publish.findViewById(R.id.tel_edittxt)).setText("13800000000");
        publish.findViewById(R.id.publish_btn).performClick();
        // The toast is checked right after the click, because the missing type is caught before
        // anything is sent, and the screen stays open.
        assertEquals("请选择类别！", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aRequirementRowOpensItsDetails() throws Exception {
        RequirementInfoActivity list = openList();
        RequirementDetailsActivity details = openRow(list, "701", "客厅墙面翻新");
        assertEquals("13800000001", text(details, R.id.tel_txt));
        // 701 is 泉城小李's: a visitor gets the reply bar on its messages, the publisher does not
        details.goMessage(null);
        assertTrue(shadowOf(details).getNextStartedActivity().getBooleanExtra("showBottom", false));
        // Logging in as 13700000002, the publisher of 701, turns the showBottom extra false. Each
        // getBooleanExtra default is the opposite of the expected value, so a missing extra fails
        // the assert.
        logIn("13700000002");
        details.goMessage(null);
        assertFalse(shadowOf(details).getNextStartedActivity().getBooleanExtra("showBottom", true));
        // The default user is logged in again before 702 is opened, so the later requests run as
        // that user.
        logIn();
        openRow(list, "702", "初二数学家教");
        // The toasts are reset first, so toast() waits for the failure toast for the unknown id
        // 799 rather than returning an earlier one.
        ShadowToast.reset();
        Robolectric.buildActivity(RequirementDetailsActivity.class, new Intent().putExtra("requirmentId", "799")).setup();
        assertEquals("请求失败 : 没有找到", toast());
    }

    /** Taps the list's row of the requirement and opens the details it asks for, which show the title. */
    private static RequirementDetailsActivity openRow(RequirementInfoActivity list, String id, final String title) throws Exception {
        // The loop has no bound, so the id must be in the list.
        int index = 0;
        while (!id.equals(list.requirements.get(index).getId())) {
            index++;
        }
        // The row's list position is one past its index in requirements.
        clickRow((android.widget.ListView) list.findViewById(R.id.requirment_listview), index + 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The details screen is opened with the exact intent the row started, and that intent must
        // carry the id under the "requirmentId" key.
        assertEquals(id, open.getStringExtra("requirmentId"));
        final RequirementDetailsActivity details = Robolectric.buildActivity(RequirementDetailsActivity.class, open).setup().get();
        waitFor(() -> title.equals(text(details, R.id.requirement_title)));
        assertEquals(title, text(details, R.id.requirement_title));
        return details;
    }
}
