package com.galvanex.sino.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RuntimeEnvironment;

import com.galvanex.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The host's part of a phone under Robolectric: starts activities that the app asks for, keeps
 * their back stack, answers permission requests like a user tapping allow (or deny once), lets the
 * main looper, timers and background work settle, and prints what the screen shows.
 */
public class Phone {
    private static final long QUIET_MS = 1000, MAX_SETTLE_MS = 15000;

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowActivity.PermissionsRequest answered;
    private boolean denyNext;
    private volatile boolean voice;
    private Canvas canvas;

    /** The stub server, started once for this JVM and back to its data file for each phone. */
    public final StubServer server = StubServer.shared();

    public Phone() {
        server.reset();
        // a finger-operated phone is in touch mode, where a tap moves no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // the speaker plays every source: 300 ms, then completion; a looping one plays on without more
        // rounds (Robolectric's restart at the end schedules the next end twice, by doStart and again
        // by its handler, so the main looper's queue doubled each round)
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(300, 0);
            info.scheduleEventAtOffset(299, (player, shadow) -> {
                if (!player.isLooping()) return;
                shadow.doStop();
                shadow.setCurrentPosition(0);
            });
            return info;
        });
        // the microphone hears, in real time and 20 ms at a read (Robolectric's gives any amount at
        // once), 16-bit PCM of a steady 440 Hz voice while voice is on, else silence
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long frame;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int frameBytes = 2 * record.getChannelCount(), rate = record.getSampleRate();
                int n = Math.min(size, rate * frameBytes / 50) / frameBytes * frameBytes;
                for (int i = 0; i < n; i += frameBytes, frame++) {
                    short s = voice ? (short) (8000 * Math.sin(2 * Math.PI * 440 * frame / rate)) : 0;
                    for (int b = offset + i; b < offset + i + frameBytes; b += 2) {
                        data[b] = (byte) s;
                        data[b + 1] = (byte) (s >> 8);
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        });
    }

    /** Launches the manifest's launcher activity and returns the first screen. */
    public String launch() {
        bindableServices();
        Photos.install(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        push(intent, -1);
        return screen();
    }

    /** Launches the app and logs in with the data file's first user, past the privacy dialog. */
    public String login() {
        launch();
        for (String action : new String[]{"type et_phone 13800000000", "type et_pwd 123456",
                "click cb_login_protocol", "click bt_login", "click tv_agree"}) {
            act(action);
        }
        return screen();
    }

    /** Like a phone, bindService creates the manifest's service and connects its binder. */
    private void bindableServices() {
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                ComponentName name = new ComponentName(app, info.name);
                Intent intent = new Intent().setComponent(name);
                Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), intent)
                        .create().get();
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs one action line and returns the screen after it; null for quit. */
    public String act(String line) {
        String[] w = line.trim().split("\\s+", 3);
        settle();
        switch (w[0]) {
            case "quit":
                return null;
            case "show":
                break;
            case "wait":
                run(Long.parseLong(w[1]));
                return screen();
            case "deny":
                denyNext = true;
                return screen();
            case "voice":
                voice = w[1].equals("on");
                return screen();
            case "click":
                tapTarget(find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0)).performClick();
                break;
            case "longclick":
                tapTarget(find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0)).performLongClick();
                break;
            case "scroll":
                scrollIntoView(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                break;
            case "type":
                ((TextView) find(w[1], 0)).setText(w.length > 2 ? w[2] : "");
                break;
            case "enter":
                // the keyboard's action key (search, done, enter) on that field, as its options name it
                TextView field = (TextView) find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            case "back":
                // back N: N presses in quick succession
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    back();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                break;
            case "menu":
                if (!titled(w[1])) menu(id(w[1]));
                break;
            case "open":
                open(line.trim().substring(4).trim());
                break;
            default:
                return "unknown action: " + w[0] + "\n" + screen();
        }
        settle();
        return screen();
    }

    /** Lets the app run for the given time, then until it is quiet. */
    public void run(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() < end) step();
        settle();
    }

    /** Steps until nothing happened for a while, so that timers and network replies arrive. */
    public void settle() {
        long start = System.currentTimeMillis(), quietSince = start;
        while (System.currentTimeMillis() - quietSince < QUIET_MS
                && System.currentTimeMillis() - start < MAX_SETTLE_MS) {
            if (step()) quietSince = System.currentTimeMillis();
        }
    }

    private boolean step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        boolean busy = !looper.isIdle();
        looper.idle();
        busy |= permissions() | navigation();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // the phone's clock follows real time, so posted delays and timers come due
        looper.idleFor(Duration.ofMillis(20));
        frame();
        return busy;
    }

    /** Draws a frame, as the screen would, so that scrolls and animations move on. */
    private void frame() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : shownDialogs()) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            if (root.getWidth() <= 0 || root.getHeight() <= 0) continue;
            if (canvas == null) canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            root.draw(canvas);
        }
    }

    private boolean permissions() {
        Activity top = top();
        if (top == null) return false;
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || request == answered) return false;
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (denyNext) {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        } else {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        denyNext = false;
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Starts what the app asked to start and closes what it finished. */
    private boolean navigation() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!a.isDestroyed()) {
                    if (wasTop) e.controller.pause();
                    e.controller.stop().destroy();
                }
                if (wasTop && !stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    if (e.requestCode >= 0) {
                        ShadowActivity finished = shadowOf(a);
                        shadowOf(below.controller.get()).receiveResult(e.intent,
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    below.controller.restart().resume();
                }
                changed = true;
            }
        }
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            push(next.intent, next.requestCode);
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        ComponentName c = intent.resolveActivity(app.getPackageManager());
        if (c == null) c = intent.getComponent();
        if (c == null) return;
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == cls) {
                    for (int j = stack.size() - 1; j >= i; j--) stack.get(j).controller.get().finish();
                    break;
                }
            }
            navigation();
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, intent, requestCode));
        controller.setup();
    }

    private void back() {
        for (Dialog d : shownDialogs()) {
            d.onBackPressed();
            return;
        }
        Activity top = top();
        if (top != null) top.onBackPressed();
    }

    /** A toolbar item added in code has no id: it is tapped by its title. */
    private boolean titled(String title) {
        for (View v : views()) {
            if (!(v instanceof Toolbar)) continue;
            Menu m = ((Toolbar) v).getMenu();
            for (int i = 0; i < m.size(); i++) {
                if (title.equals(String.valueOf(m.getItem(i).getTitle()))) {
                    ((MenuBuilder) m).performItemAction(m.getItem(i), 0);
                    return true;
                }
            }
        }
        return false;
    }

    private void menu(int id) {
        Activity top = top();
        for (View v : views()) {
            if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null) {
                ((Toolbar) v).getMenu().performIdentifierAction(id, 0);
                return;
            }
        }
        shadowOf(top).clickMenuItem(id);
    }

    private void open(String spec) {
        String[] w = spec.split("\\s+");
        String name = w[0].startsWith(".") ? app.getPackageName() + w[0] : w[0];
        Intent intent = new Intent().setClassName(app, name);
        for (int i = 1; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            if (kv[0].endsWith(":i")) intent.putExtra(kv[0].substring(0, kv[0].length() - 2), Integer.parseInt(value));
            else if (kv[0].endsWith(":b")) intent.putExtra(kv[0].substring(0, kv[0].length() - 2), Boolean.parseBoolean(value));
            else intent.putExtra(kv[0], value);
        }
        push(intent, -1);
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** The Nth shown view with that id, dialogs first. */
    public View find(String name, int n) {
        int id = id(name);
        int i = 0;
        for (View v : views()) {
            if (v.getId() == id && i++ == n) return v;
        }
        throw new IllegalArgumentException("no shown view " + name + " " + n);
    }

    /**
     * Scrolls the Nth view with that id, counting those scrolled away, into view as a finger would.
     * A list makes only the rows in sight: the list of the last such row scrolls on until the Nth
     * exists; its rows are counted by their place in the list, as a recycled row's view comes back.
     */
    private void scrollIntoView(String name, int n) {
        int id = id(name);
        List<Object> counted = new ArrayList<>();
        for (int step = 0; step < 200; step++) {
            List<View> all = new ArrayList<>();
            for (Dialog d : shownDialogs()) collect(d.getWindow().getDecorView(), all, true);
            if (top() != null) collect(top().getWindow().getDecorView(), all, true);
            List<Object> rows = new ArrayList<>();
            RecyclerView list = null;
            for (View v : all) {
                if (v.getId() != id) continue;
                Object row = v;
                for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
                    if (child.getParent() instanceof RecyclerView) {
                        list = (RecyclerView) child.getParent();
                        row = Arrays.asList(list, list.getChildAdapterPosition(child));
                        break;
                    }
                }
                Object key = Arrays.asList(row, Collections.frequency(rows, row));
                rows.add(row);
                if (!counted.contains(key)) counted.add(key);
                if (counted.indexOf(key) == n) {
                    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                    return;
                }
            }
            if (list == null || !(list.canScrollVertically(1) || list.canScrollHorizontally(1))) break;
            list.scrollBy(list.canScrollHorizontally(1) ? list.getWidth() / 2 : 0,
                    list.canScrollVertically(1) ? list.getHeight() / 2 : 0);
            step();
        }
        throw new IllegalArgumentException("no view " + name + " " + n);
    }

    /** A tap lands on the view or, where it takes no clicks, on the nearest parent that does. */
    private static View tapTarget(View v) {
        View target = v;
        while (!target.isClickable() && !target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target.isClickable() || target.isLongClickable() ? target : v;
    }

    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) shown.add(0, d);
        }
        return shown;
    }

    public List<View> views() {
        List<View> out = new ArrayList<>();
        for (Dialog d : shownDialogs()) collect(d.getWindow().getDecorView(), out);
        Activity top = top();
        if (top != null) collect(top.getWindow().getDecorView(), out);
        return out;
    }

    private void collect(View v, List<View> out) {
        collect(v, out, false);
    }

    private void collect(View v, List<View> out, boolean offScreen) {
        // off-screen views (a pager's neighbour pages, rows scrolled away) are not shown
        if (!v.isShown() || (!offScreen && v.isLaidOut() && !v.getGlobalVisibleRect(new Rect()))) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, offScreen);
        }
    }

    /** The foreground activity, its shown views with ids, shown dialogs' views and the latest toast. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        if (top != null) describe(top.getWindow().getDecorView(), sb);
        for (Dialog d : shownDialogs()) {
            sb.append("dialog ").append(d.getClass().getSimpleName()).append('\n');
            describe(d.getWindow().getDecorView(), sb);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("toast \"").append(toast).append("\"\n");
        return sb.toString();
    }

    private void describe(View root, StringBuilder sb) {
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        for (View v : shown) {
            if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) continue;
            String name;
            try {
                name = app.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                continue;
            }
            sb.append(name).append(' ')
                    .append(v.getClass().getSimpleName());
            if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof TextView && ((TextView) v).getError() != null) {
                sb.append(" error \"").append(((TextView) v).getError()).append('"');
            }
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " checked" : " unchecked");
            if (!v.isEnabled()) sb.append(" disabled");
            sb.append('\n');
        }
    }
}
