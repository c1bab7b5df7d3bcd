/*
 * Tests Chat_Activity as a client, built from the extras the client's tickets tab would pass, and
 * as an admin, opened through AdminHomeTest.openTicketFromTab. It also tests ChatListing_Adapter
 * on its own. The live tests write chat and ticket records to the backend. They compare them with
 * the list's adapter count, the ticket's flag and status fields, and the recorded push messages.
 * The adapter tests fill the static Chat_Activity.chat_listing by hand, clearing it first since it
 * is shared. Then they bind rows to check text visibility after recycling and date headers where
 * the day changes.
 */
package com.renrenor.dnc_customer_ticket;

import static com.renrenor.dnc_customer_ticket.ClientHomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Adapter.ChatListing_Adapter;
import com.renrenor.dnc_customer_ticket.POJO.Chat_POJO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The chat of a ticket, as the client and as the admin; the chat's date headers. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Chat_Activity as the client's tickets tab opens it. */
    private Chat_Activity openAsClient(String id, String status) throws Exception {
        // The client login is saved before the activity is built, because setup() runs its create
        // step.
        ClientHomeTest.saveLogin(backend, ClientHomeTest.ACME);
        // TICKET_STATUS decides the input area: "close" hides svafaf and "new" shows it, as the
        // first two tests check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat_Activity.class)
                .putExtra("TICKET_ID", id).putExtra("TICKET_SUB", "Subject").putExtra("TICKET_STATUS", status)
                .putExtra("TICKET_FLAG", "client");
        return Robolectric.buildActivity(Chat_Activity.class, intent).setup().get();
    }

    /**
     * A row whose tv_message is not visible is listed as "[image]". Only rows that fit in the
     * layout box are included.
     */
    private static List<String> shownMessages(Chat_Activity chat) {
        List<String> texts = new ArrayList<>();
        for (View row : AdminHomeTest.rows((RecyclerView) chat.findViewById(R.id.rv_chat_list))) {
            TextView text = row.findViewById(R.id.tv_message);
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "[image]");
        }
        return texts;
    }

    /** Messages in the thread (the list gets its adapter with the first one). */
    private static int count(Chat_Activity chat) {
        // A null adapter counts as 0 messages.
        RecyclerView.Adapter adapter = ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void send(Chat_Activity chat, String text) {
        ((TextView) chat.findViewById(R.id.chat_msg)).setText(text);
        // click is ClientHomeTest's helper for performing a click on a view.
        click(chat.findViewById(R.id.chat_send));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> ticket(String id) throws Exception {
        return (Map<String, Object>) backend.get("Tickets/" + id);
    }

    @Test
    public void clientSeesThreadAndLiveMessagesAndNoInputWhenClosed() throws Exception {
        final Chat_Activity chat = openAsClient("A141205_2024305", "close");
        assertEquals(View.GONE, chat.findViewById(R.id.svafaf).getVisibility());
        TestBackend.waitFor(() -> count(chat) == 3, 15000);
        // Written after the first three messages loaded; the count reaching 4 shows the chat
        // listener picks up new messages live.
        backend.put("Chats/A141205_2024305/-NqZ0000000000000001", "{\"message\":\"Anything else?\",\"user\":\"ADMIN\","
                + "\"date\":\"07 March 2024\",\"time\":\"10.00 AM\",\"message_type\":\"text\",\"image_url\":\"null\"}");
        TestBackend.waitFor(() -> count(chat) == 4, 15000);
        List<String> shown = shownMessages(chat);
        // Row 0 is the seeded text message, row 1 a seeded image message, and the last row the
        // message just written.
        assertEquals("Browser shows a certificate warning on acme-shop.com.", shown.get(0));
        assertEquals("[image]", shown.get(1));
        assertEquals("Anything else?", shown.get(shown.size() - 1));
    }

    @Test
    public void clientSendsTextSetsFlagsAndPushesAdmins() throws Exception {
        final Chat_Activity chat = openAsClient("A103015_2024318", "new");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.svafaf).getVisibility());
        TestBackend.waitFor(() -> count(chat) == 1, 15000);
        send(chat, "Any update?");
        // A client send must add a row, send exactly one push and set ticket_Admin_Flag to "1",
        // all asynchronously.
        TestBackend.waitFor(() -> count(chat) == 2 && backend.fcmMessages().size() == 1
                && "1".equals(ticket("A103015_2024318").get("ticket_Admin_Flag")), 15000);
        assertEquals("Any update?", shownMessages(chat).get(1));
        // The input box is emptied after sending, and ticket_Client_Flag is "0".
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_msg)).getText().toString());
        assertEquals("0", ticket("A103015_2024318").get("ticket_Client_Flag"));
        Map<String, Object> push = backend.fcmMessages().get(0);
        // The push goes to the admin's token, with the client's company as title and type
        // "adminchat".
        assertEquals("stand-in-token-admin", push.get("to"));
        Map<?, ?> data = (Map<?, ?>) push.get("data");
        assertEquals("Acme Web Studio", data.get("title"));
        assertEquals("Any update?", data.get("message"));
        assertEquals("adminchat", data.get("type"));
    }

    @Test
    public void cameraPhotoIsCropped() throws Exception {
        // TicketAddTest.camera runs the camera-then-crop flow from the chat_camera button.
        TicketAddTest.camera(openAsClient("A103015_2024318", "new"), R.id.chat_camera);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clientSendsPhotoAsImageMessage() throws Exception {
        final Chat_Activity chat = openAsClient("A103015_2024318", "new");
        File cropped = TicketAddTest.pickAndCrop(chat, R.id.chat_attach, tmp);
        // 2 messages: the one seeded message plus the uploaded image.
        TestBackend.waitFor(() -> ((Map<?, ?>) backend.get("Chats/A103015_2024318")).size() == 2, 15000);
        Map<String, Object> image = null;
        for (Object m : ((Map<String, Object>) backend.get("Chats/A103015_2024318")).values()) {
            if ("Image".equals(((Map<?, ?>) m).get("message_type"))) image = (Map<String, Object>) m;
        }
        // image_url is a file URI under the backend's storage folder; equal lengths show the
        // stored file has the cropped file's size.
        File stored = new File(android.net.Uri.parse((String) image.get("image_url")).getPath());
        assertTrue(stored.getPath().startsWith(backend.storageDir.getPath()));
        assertEquals(cropped.length(), stored.length());
        assertEquals("CLIENT", image.get("user"));
        TestBackend.waitFor(() -> count(chat) == 2 && backend.fcmMessages().size() == 1, 15000);
        assertEquals("[image]", shownMessages(chat).get(1));
    }

    @Test
    public void adminChatClearsFlagSendsAndSetsStatus() throws Exception {
        // Opening the ticket as admin resets ticket_Admin_Flag to "0".
        Chat_Activity chat = AdminHomeTest.openTicketFromTab("A103015_2024318");
        TestBackend.waitFor(() -> "0".equals(ticket("A103015_2024318").get("ticket_Admin_Flag")), 15000);
        send(chat, "We are on it");
        // An admin send sets ticket_Client_Flag to "1" and ticket_Status to "open", and sends one
        // push.
        TestBackend.waitFor(() -> "1".equals(ticket("A103015_2024318").get("ticket_Client_Flag"))
                && "open".equals(ticket("A103015_2024318").get("ticket_Status")) && backend.fcmMessages().size() == 1, 15000);
        // The chat menu opens a list dialog: item 1 closes the ticket and item 0 reopens it. Each
        // change sends one more push, so the totals go 2 then 3.
        click(chat.findViewById(R.id.chat_menu));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestBackend.waitFor(() -> "close".equals(ticket("A103015_2024318").get("ticket_Status")) && backend.fcmMessages().size() == 2, 15000);
        click(chat.findViewById(R.id.chat_menu));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestBackend.waitFor(() -> "open".equals(ticket("A103015_2024318").get("ticket_Status")) && backend.fcmMessages().size() == 3, 15000);

        // Pushes arrive in this order: the chat text, then the close notice, then the reopen
        // notice, all to the client's token.
        String[] expected = {"We are on it", "A103015_2024318 has been Close", "A103015_2024318 has been Re-open"};
        for (int i = 0; i < 3; i++) {
            Map<String, Object> push = backend.fcmMessages().get(i);
            assertEquals("stand-in-token-acme", push.get("to"));
            assertEquals(expected[i], ((Map<?, ?>) push.get("data")).get("message"));
        }
    }

    @Test
    public void leftChatStopsListening() throws Exception {
        ClientHomeTest.saveLogin(backend, ClientHomeTest.ACME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat_Activity.class)
                .putExtra("TICKET_ID", "A141205_2024305").putExtra("TICKET_SUB", "S").putExtra("TICKET_STATUS", "open")
                .putExtra("TICKET_FLAG", "client");
        ActivityController<Chat_Activity> controller = Robolectric.buildActivity(Chat_Activity.class, intent).setup();
        final Chat_Activity chat = controller.get();
        TestBackend.waitFor(() -> count(chat) == 3, 15000);
        // After destroy, a new message must not reach the static chat_listing. The wait only ends
        // once 1.5 s of real time have passed, giving any listener time to fire before the size is
        // checked.
        controller.pause().stop().destroy(); // rotated or closed without Back
        backend.put("Chats/A141205_2024305/-NqZ0000000000000001", "{\"message\":\"Later\",\"user\":\"ADMIN\","
                + "\"date\":\"07 March 2024\",\"time\":\"10.00 AM\",\"message_type\":\"text\",\"image_url\":\"null\"}");
        final long t = System.currentTimeMillis();
        TestBackend.waitFor(() -> System.currentTimeMillis() - t > 1500, 5000);
        assertEquals(3, Chat_Activity.chat_listing.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoPhotosSentTogetherAreStoredApart() throws Exception {
        final Chat_Activity chat = openAsClient("A103015_2024318", "new");
        TicketAddTest.pickAndCrop(chat, R.id.chat_attach, tmp);
        TicketAddTest.pickAndCrop(chat, R.id.chat_attach, tmp);
        TestBackend.waitFor(() -> ((Map<?, ?>) backend.get("Chats/A103015_2024318")).size() == 3, 15000);
        Set<Object> urls = new HashSet<>();
        for (Object m : ((Map<String, Object>) backend.get("Chats/A103015_2024318")).values()) {
            if ("Image".equals(((Map<?, ?>) m).get("message_type"))) urls.add(((Map<?, ?>) m).get("image_url"));
        }
        assertEquals(2, urls.size());
    }

    @Test
    public void failedPhotoUploadClosesDialog() throws Exception {
        final Chat_Activity chat = openAsClient("A103015_2024318", "new");
        // A plain file named Ticket_Images takes the folder's place, so the upload cannot be
        // stored.
        assertTrue(new File(backend.storageDir, "Ticket_Images").createNewFile()); // no folder to store into
        TicketAddTest.pickAndCrop(chat, R.id.chat_attach, tmp);
        // Waits for a dialog to exist and then be closed. Chats still holds only the seeded
        // message.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 15000);
        assertEquals(1, ((Map<?, ?>) backend.get("Chats/A103015_2024318")).size());
    }

    /** A recycled row shows the next message's text in full, and row 0 keeps its header after any other bind. */
    @Test
    public void recycledRowsShowTextAndFirstHeader() {
        // chat_listing is static and shared with Chat_Activity, so leftovers from other tests are
        // cleared.
        Chat_Activity.chat_listing.clear();
        Chat_Activity.chat_listing.add(new Chat_POJO("nUlL", "1", "10.00 AM", "05 March 2024", "text", "null"));
        Chat_Activity.chat_listing.add(new Chat_POJO("Photo", "1", "10.01 AM", "05 March 2024", "Image", "null"));
        Chat_Activity.chat_listing.add(new Chat_POJO("Hi", "1", "10.02 AM", "06 March 2024", "text", "null"));
        ChatListing_Adapter adapter = new ChatListing_Adapter(RuntimeEnvironment.getApplication(), Chat_Activity.chat_listing);
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Rows 0 and 1 (a text, then an Image) are bound to this holder before row 2. The checks
        // then show that row 2's text view comes back visible with a max height above zero.
        ChatListing_Adapter.MyViewHolder row = adapter.createViewHolder(parent, 1);
        TextView text = row.itemView.findViewById(R.id.tv_message);
        for (int before : new int[]{0, 1}) {
            adapter.bindViewHolder(row, before);
            adapter.bindViewHolder(row, 2);
            assertEquals(View.VISIBLE, text.getVisibility());
            assertTrue("row " + before + " left a zero height", text.getMaxHeight() > 0);
        }
        // A fresh holder bound to position 0 must show the tv_date header.
        ChatListing_Adapter.MyViewHolder first = adapter.createViewHolder(parent, 1);
        adapter.bindViewHolder(first, 0);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.tv_date).getVisibility());
    }

    /** Headers show on the first message and wherever the day changes. */
    @Test
    public void dateHeaderWhereTheDayChanges() {
        // Expected headers: a header on the first message, and again where the date differs from
        // the previous one, giving visible, gone, visible, gone.
        String[] dates = {"05 March 2024", "05 March 2024", "06 March 2024", "06 March 2024"};
        Chat_Activity.chat_listing.clear();
        for (String date : dates) Chat_Activity.chat_listing.add(new Chat_POJO("Hi", "1", "10.00 AM", date, "text", "null"));
        ChatListing_Adapter adapter = new ChatListing_Adapter(RuntimeEnvironment.getApplication(), Chat_Activity.chat_listing);
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] expected = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE};
        for (int i = 0; i < dates.length; i++) {
            // A new holder per position, so no state carries over between binds.
            ChatListing_Adapter.MyViewHolder row = adapter.createViewHolder(parent, 1);
            adapter.bindViewHolder(row, i);
            assertEquals("row " + i, expected[i], row.itemView.findViewById(R.id.tv_date).getVisibility());
        }
    }
}
