/*
 * Robolectric tests of the address screens, checked both on screen and on the server that
 * TestEnv.call reaches. Each test resets TestEnv and logs in a new user. That user's token is used
 * to seed addresses and to read back the stored rows. Screens are opened with start or followed
 * with follow, and tearDown closes all of them.
 */
package com.quarolin.jianshuibao;

import static com.quarolin.jianshuibao.TestEnv.click;
import static com.quarolin.jianshuibao.TestEnv.follow;
import static com.quarolin.jianshuibao.TestEnv.list;
import static com.quarolin.jianshuibao.TestEnv.row;
import static com.quarolin.jianshuibao.TestEnv.start;
import static com.quarolin.jianshuibao.TestEnv.tapDialog;
import static com.quarolin.jianshuibao.TestEnv.text;
import static com.quarolin.jianshuibao.TestEnv.texts;
import static com.quarolin.jianshuibao.TestEnv.type;
import static com.quarolin.jianshuibao.TestEnv.waitFor;
import static com.quarolin.jianshuibao.TestEnv.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.kennyc.view.MultiStateView;
import com.lorvorio.entity.mine.AddressListBean;
import com.quarolin.jianshuibao.ui.mine.address.AddAddressActivity;
import com.quarolin.jianshuibao.ui.mine.address.MineAddressManagerActivity;
import com.quarolin.jianshuibao.ui.mine.address.ModifyAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My addresses: list and pick, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Token of the user created in setUp; every seed and every read-back in a test uses it.
     */
    private String mToken;

    @Before
    public void setUp() {
        TestEnv.reset();
        mToken = TestEnv.loginNewUser();
    }

    @After
    public void tearDown() {
        TestEnv.closeAll();
    }

    /**
     * Phone and address are fixed, so the tests tell rows apart only by the addressee name.
     */
    private void addOnServer(String name) {
        TestEnv.call("POST", "/simpleTax/addressApp/address", mToken,
                "{\"addressee\":\"" + name + "\",\"addresseePhone\":\"13900000000\",\"address\":\"北京市示例路2号\"}");
    }

    /**
     * Returns the rows of the address page endpoint in server order; the tests index into this
     * array.
     */
    private JsonArray serverRows() {
        return TestEnv.rows("/simpleTax/addressApp/mAddressPage", mToken);
    }

    /** The list as MineFragment opens it (no extras), once it shows rows rows. */
    private static MineAddressManagerActivity addressList(int rows) {
        MineAddressManagerActivity list = start(MineAddressManagerActivity.class);
        // The list loads asynchronously, so the test waits on the adapter count rather than
        // reading it at once.
        waitFor(() -> list(list).getAdapter().getItemCount() == rows);
        return list;
    }

    /** The empty list leads to adding; each empty field is refused in turn; the new address is listed. */
    @Test
    public void addAddressFromEmptyList() {
        MineAddressManagerActivity list = addressList(0);
        MultiStateView msv = list.findViewById(R.id.msv);
        // Confirms that the empty state is showing before the add button in the title bar is
        // tapped.
        waitFor(() -> msv.getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        click(list, R.id.tv_right_text);
        AddAddressActivity add = follow(AddAddressActivity.class);
        String[] messages = {add.getString(R.string.please_input_dock_name),
                add.getString(R.string.please_input_dock_phone_number), add.getString(R.string.please_input_detail_address)};
        int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_address};
        String[] values = {"李雷", "13911112222", "广州市示例大道8号"};
        // Each submit is refused because field i is still empty, and the field is then filled. For
        // i = 0 the name message is expected, then 李雷 is typed. The three arrays must follow the
        // order in which the add screen checks its fields.
        for (int i = 0; i < 3; i++) {
            click(add, R.id.tv_right_text);
            assertEquals(messages[i], TestEnv.toast());
            type(add, fields[i], values[i]);
        }
        // All three fields are now filled, so this fourth submit is the first one that saves and
        // closes the screen.
        click(add, R.id.tv_right_text);
        waitForToast(add.getString(R.string.toast_address_add_success));
        assertTrue(add.isFinishing());
        // The list updates by itself after the add screen closes; the test does not reopen it.
        waitFor(() -> texts(list(list)).contains("广州市示例大道8号"));
        // Index 0 is safe here because the user has exactly one address.
        assertEquals("李雷", serverRows().get(0).getAsJsonObject().get("addressee").getAsString());
    }

    /** Saving unchanged is refused; a changed address is saved and listed. */
    @Test
    public void editAddress() {
        addOnServer("韩梅梅");
        MineAddressManagerActivity list = addressList(1);
        row(list(list), 0).findViewById(R.id.tv_edit).performClick();
        ModifyAddressActivity modify = follow(ModifyAddressActivity.class);
        assertEquals("韩梅梅", text(modify, R.id.et_name));
        // Nothing has been edited yet, so the save is refused and the screen stays open.
        click(modify, R.id.btn_modify);
        assertEquals(modify.getString(R.string.toast_address_no_modify), TestEnv.toast());
        assertFalse(modify.isFinishing());
        type(modify, R.id.et_address, "北京市示例路99号");
        click(modify, R.id.btn_modify);
        waitForToast(modify.getString(R.string.toast_already_modify));
        waitFor(() -> texts(list(list)).contains("北京市示例路99号"));
        // A count of 1 shows that the edit replaced the row instead of adding a second one.
        assertEquals(1, serverRows().size());

        // An address stored without name, phone or address loads blank and counts as unchanged.
        ModifyAddressActivity blank = start(ModifyAddressActivity.class, "ADDRESS_BEAN", new AddressListBean.AddressBean());
        click(blank, R.id.btn_modify);
        assertEquals(blank.getString(R.string.toast_address_no_modify), TestEnv.toast());
    }

    /** Deleting after confirming removes the address from the server and the list. */
    @Test
    public void deleteAddressAfterConfirming() {
        addOnServer("韩梅梅");
        MineAddressManagerActivity list = addressList(1);
        row(list(list), 0).findViewById(R.id.tv_edit).performClick();
        ModifyAddressActivity modify = follow(ModifyAddressActivity.class);
        click(modify, R.id.btn_delete);
        // Taps the dialog's confirm button by its text; the delete only happens after this.
        tapDialog(modify.getString(R.string.hint_sure));
        waitForToast(modify.getString(R.string.toast_address_deleted));
        waitFor(() -> list(list).getAdapter().getItemCount() == 0);
        assertEquals(0, serverRows().size());
    }

    /** From the personal centre a row tap does nothing; in pick mode (from an invoice) the row is returned. */
    @Test
    public void pickModeReturnsTappedRow() {
        addOnServer("韩梅梅");
        addOnServer("李雷");
        MineAddressManagerActivity centre = addressList(2);
        // Without extras the list is in personal-centre mode, so tapping a row leaves it open.
        row(list(centre), 1).performClick();
        assertFalse(centre.isFinishing());

        // FROM_PAGE set to 1 switches the list into pick mode.
        MineAddressManagerActivity pick = start(MineAddressManagerActivity.class, "FROM_PAGE", 1);
        waitFor(() -> list(pick).getAdapter().getItemCount() == 2);
        row(list(pick), 1).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        AddressListBean.AddressBean picked = (AddressListBean.AddressBean)
                shadowOf(pick).getResultIntent().getSerializableExtra("ADDRESS_BEAN");
        // 韩梅梅 was added first yet appears at row 1, so the list shows the server's order with the
        // newest row first; the id is checked against server row 1.
        assertEquals("韩梅梅", picked.getAddressee());
        assertEquals(serverRows().get(1).getAsJsonObject().get("addressId").getAsString(), picked.getAddressId());
    }
}
