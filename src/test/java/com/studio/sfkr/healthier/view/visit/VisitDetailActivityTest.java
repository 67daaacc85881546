package com.studio.sfkr.healthier.view.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class VisitDetailActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private VisitDetailActivity open(String customerId, String id) throws Exception {
        VisitDetailActivity screen = Screens.start(() -> RouterHelper.jumpToVisitDetail(customerId, id));
        TestHost.until(() -> text(screen, R.id.tv_birthday).length() > 0 && text(screen, R.id.tv_cliente_name).length() > 0);
        return screen;
    }

    private static String text(VisitDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String stored(String id) {
        // find returns the record whose id matches; its content is what the screen last saved.
        return backend.find("followUpRecords", "id", id).get("content").getAsString();
    }

    @Test
    public void showsTheVisit() throws Exception {
        VisitDetailActivity screen = open("c101", "f201");
        assertEquals("随访记录详情", text(screen, R.id.tv_title));
        assertEquals("王芳", text(screen, R.id.tv_cliente_name));
        assertEquals("电话回访，血压控制平稳，提醒按时服药", text(screen, R.id.ed_visit_content));
        assertEquals("2026-11-28", text(screen, R.id.tv_birthday));
        assertEquals("李华", text(screen, R.id.ed_history_person));
    }

    @Test
    public void editingSavesTheVisit() throws Exception {
        VisitDetailActivity screen = open("c101", "f202");
        // Before editing, the button reads "修改"; a width above 0 shows that it is laid out, not
        // merely present.
        assertEquals("修改", text(screen, R.id.tv_visit_update));
        assertTrue(screen.findViewById(R.id.tv_visit_update).getWidth() > 0);
        // The first tap only switches the content to editing.
        screen.findViewById(R.id.tv_visit_update).performClick();
        ((EditText) screen.findViewById(R.id.ed_visit_content)).setText("上门随访，测量血压 130/80");
        // The second tap sends the edited content.
        screen.findViewById(R.id.tv_visit_update).performClick();
        TestHost.until(screen::isFinishing);
        assertEquals("上门随访，测量血压 130/80", stored("f202"));
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingRemovesTheVisit() throws Exception {
        // The test adds its own record so that deleting it leaves f201 and f202, which the other
        // tests read, untouched.
        Screens.add(backend, "followUpRecords", "{\"id\":\"f-del\",\"customerId\":\"c102\",\"followUpDateTime\":\"2026-09-09T00:00:00\","
                + "\"content\":\"短信提醒复诊\",\"creatorUserName\":\"李华\"}");
        VisitDetailActivity screen = open("c102", "f-del");
        screen.findViewById(R.id.tv_visit_cance).performClick();
        TestHost.until(screen::isFinishing);
        // find returns null once the record is gone from the list.
        assertEquals(null, backend.find("followUpRecords", "id", "f-del"));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingWithoutContentSendsNothing() throws Exception {
        VisitDetailActivity screen = open("c101", "f201");
        screen.findViewById(R.id.tv_visit_update).performClick();
        ((EditText) screen.findViewById(R.id.ed_visit_content)).setText("");
        // Saving with empty content is refused with a toast before anything is sent.
        screen.findViewById(R.id.tv_visit_update).performClick();
        assertEquals("请输入病史记录", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("电话回访，血压控制平稳，提醒按时服药", stored("f201"));
        // The content stays open, so the missing text can be typed and saved.
        assertTrue(screen.findViewById(R.id.ed_visit_content).isFocusable());
        assertEquals("保存", text(screen, R.id.tv_visit_update));
    }
}
