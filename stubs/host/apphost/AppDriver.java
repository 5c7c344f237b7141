package apphost;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the Android host (not a test): plays a phone's part for the app under Robolectric. It
 * starts the backend stand-in, opens activities the way the system would (each started intent
 * becomes a created and resumed activity, a finished one hands its result back to the one below),
 * performs the user's actions and prints what the screen shows.
 */
public class AppDriver {

    /** One open activity, with the request code it was started for (-1: none). */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /** Stopped because another screen opened above it. */
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Toasts already shown with a screen: a screen shows only a new one. */
    private int toastsSeen;
    /** One backend stand-in for the whole run: the app's API clients keep the address they were made with. */
    private static ShopServer shared;
    public final ShopServer server;

    /**
     * Starts the backend stand-in (or, once it runs, loads its seed again) and points the app and
     * the picture hosts at it; sets the platform's clock to the real time and makes the path of
     * the app's files folder on a phone lead to its files folder here, as on a phone.
     */
    public AppDriver() throws java.io.IOException {
        if (shared == null) {
            shared = ShopServer.start(0);
            System.setProperty("shop.server", "http://127.0.0.1:" + shared.port());
        } else {
            shared.reset();
        }
        server = shared;
        System.setProperty(PictureHosts.PROPERTY, "http://127.0.0.1:" + shared.port() + "/images/");
        PictureHosts.install();
        // what the app's own code reads is the real clock; the framework's (a DatePicker's) reads this one
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        linkPhoneFiles();
    }

    /**
     * Some of the app's code writes under the path of its files folder on a phone
     * (/data/user/0/PACKAGE/files); that path becomes a link to its files folder here. One link
     * for the machine: the host started last owns it. Where the path can't be made, it is said so.
     */
    private static void linkPhoneFiles() {
        Application app = RuntimeEnvironment.getApplication();
        java.nio.file.Path phone = java.nio.file.Paths.get("/data/user/0", app.getPackageName(), "files");
        try {
            java.nio.file.Files.createDirectories(phone.getParent());
            java.nio.file.Files.deleteIfExists(phone);
            java.nio.file.Files.createSymbolicLink(phone, app.getFilesDir().toPath());
        } catch (java.io.IOException e) {
            System.out.println("(the app's files path " + phone + " can't be made: " + e + ")");
        }
    }

    public void start(Class<? extends Activity> first) {
        start(new Intent(RuntimeEnvironment.getApplication(), first));
    }

    /** Opens first with the intent data ("Data" extra) its starters pass through startAct. */
    public void start(Class<? extends Activity> first, java.io.Serializable data) {
        start(new Intent(RuntimeEnvironment.getApplication(), first).putExtra(com.nortafen.shop.common.MLBaseConstants.TAG_INTENT_DATA, data));
    }

    /** Logs in through the app's own API and caches the login as the log-in screens do (0: general shop, 1: restaurant). */
    public com.nortafen.shop.login.entity.LoginData cacheLogin(String phone, String pwd, int loginType) {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("account", phone);
        map.put("pwd", pwd);
        com.nortafen.shop.login.entity.LoginData data = (loginType == 0
                ? com.nortafen.shop.common.APIWrapper.getInstance().getLogin(map)
                : com.nortafen.shop.common.APIWrapperNew.getInstance().getLogin(map)).toBlocking().first();
        data.phone = phone;
        data.pwd = pwd;
        data.loginType = loginType;
        com.nortafen.shop.common.AppDiskCache.setLogin(data);
        com.nortafen.shop.common.App.setToken(data.hander);
        com.nortafen.shop.common.AppDiskCache.setToken(data.hander);
        return data;
    }

    /** Opens the activity an intent names, with the extras its starter would put in. */
    public void start(Intent intent) {
        open(intent, -1);
        await();
    }

    /** Closes every screen, as the system does when the app is swiped away, and opens first again from the launcher; the app's files (a cached login) stay. */
    public void restart(Class<? extends Activity> first) {
        while (!stack.isEmpty()) close(stack.remove(stack.size() - 1), false);
        start(first);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Runs the main looper, lets requests in flight finish and opens or closes activities, until
     * all is quiet; then lets a second pass by on the clock (what the app schedules shortly after
     * a reply, e.g. a popup, happens) and settles again.
     */
    public void await() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        settle();
    }

    private void settle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        long sinceChange = 0;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawFrame();
            boolean changed = followActivities() || server.inFlight() > 0;
            sinceChange = changed ? 0 : sinceChange + 20;
            // what keeps posting work for ever (a spinner, a carousel) doesn't hold the screen past 1.5 s
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() && sinceChange < 1500;
            quiet = changed || busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Bitmap frame;

    /** Draws the shown windows as a phone's display does each frame: scrolls and flings (ViewPager, Scroller) move on while drawn. */
    private void drawFrame() {
        for (View root : roots()) {
            if (belowTop(root) || root.getWidth() <= 0 || root.getHeight() <= 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    /** Opens started activities and closes finished ones; true if anything changed. */
    private boolean followActivities() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult forResult = top() == null ? null : shadowOf(top()).peekNextStartedActivityForResult();
            int code = -1;
            if (forResult != null && forResult.intent == next) {
                code = shadowOf(top()).getNextStartedActivityForResult().requestCode;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) close(stack.remove(stack.size() - 1), false);
            }
            if (next.getComponent() == null) {
                System.out.println("(system intent not opened: " + next + ")");
                continue;
            }
            open(next, code);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.controller.get().isFinishing() || e.controller.get().isDestroyed()) {
                stack.remove(i);
                close(e, true);
                changed = true;
            }
        }
        if (changed && !stack.isEmpty()) {
            Entry e = stack.get(stack.size() - 1);
            if (e.stopped && !e.controller.get().isDestroyed()) {
                e.stopped = false;
                e.controller.restart().resume().visible().topActivityResumed(true);
            }
        }
        return changed;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (top() != null && !top().isFinishing()) {
                Entry below = stack.get(stack.size() - 1);
                below.controller.pause().stop();
                below.stopped = true;
            }
            ActivityController c = Robolectric.buildActivity(cls, intent);
            stack.add(new Entry(c, requestCode));
            c.setup();
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + intent.getComponent() + ")");
        }
    }

    private void close(Entry e, boolean deliverResult) {
        Activity a = e.controller.get();
        if (!a.isDestroyed()) e.controller.pause().stop().destroy();
        if (deliverResult && e.requestCode >= 0 && top() != null) {
            shadowOf(top()).callOnActivityResult(e.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
    }

    // ---- actions ----

    /** The app's id of that name, else the platform's (its dialogs' lists and buttons). */
    private static List<Integer> ids(String idName) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        List<Integer> ids = new ArrayList<>();
        for (String pkg : new String[]{"com.nortafen.shop", "android"}) {
            int id = res.getIdentifier(idName, "id", pkg);
            if (id != 0) ids.add(id);
        }
        return ids;
    }

    /** The view @id/ID, or with ID@N the one in row N (from 0) of the list that holds it. */
    public View find(String idName) {
        int at = idName.lastIndexOf('@');
        if (at > 0) return findInRow(idName.substring(0, at), Integer.parseInt(idName.substring(at + 1)));
        for (int id : ids(idName)) {
            for (View root : reachable()) {
                View v = findShown(root, id);
                if (v != null) return v;
            }
            // below the fold: scrolled into sight as a finger would, if a scrolling parent can
            for (View root : reachable()) {
                View v = findInSight(root, id);
                if (v != null) return v;
            }
        }
        throw new IllegalArgumentException("no shown view @id/" + idName);
    }

    /** The rows of a list share their views' ids: the one in row `row` of the list that holds it, scrolled into sight. */
    private View findInRow(String idName, int row) {
        for (int pass = 0; pass < 2; pass++) {
            for (int id : ids(idName)) {
                for (View root : reachable()) {
                    List<View> found = new ArrayList<>();
                    collect(root, id, found);
                    for (View v : found) {
                        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
                            View parent = (View) child.getParent();
                            int position;
                            if (parent instanceof RecyclerView) position = ((RecyclerView) parent).getChildAdapterPosition(child);
                            else if (parent instanceof AdapterView) position = ((AdapterView<?>) parent).getPositionForView(child);
                            else continue;
                            if (position == row && inSight(v) != null) return v;
                            // not in this row: on the first pass, the list is scrolled to the row, as a finger would
                            if (pass == 0 && parent instanceof RecyclerView) ((RecyclerView) parent).scrollToPosition(row);
                            else if (pass == 0 && parent instanceof android.widget.AbsListView) ((android.widget.AbsListView) parent).setSelection(row);
                            break;
                        }
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawFrame();
        }
        throw new IllegalArgumentException("no row " + row + " with @id/" + idName);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }

    /**
     * The windows a finger can reach, topmost first: those of the top screen (its own, its popups
     * and dialogs), down to the first dialog, which keeps touches from what lies beneath.
     */
    private List<View> reachable() {
        List<View> roots = roots();
        List<View> out = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (belowTop(root)) continue;
            out.add(root);
            if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION) break;
        }
        return out;
    }

    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private View findTextInSight(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return inSight(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findTextInSight(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Scrolls v's scrolling parents to show it; v if it is then on screen. */
    private View inSight(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        drawFrame();
        return onScreen(v) ? v : null;
    }

    private View findInSight(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return inSight(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findInSight(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View findShown(View v, int id) {
        if (!onScreen(v)) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        View v = find(idName);
        ((TextView) v).setText(text);
        await();
    }

    public void click(String idName) {
        clickView(find(idName));
    }

    public void clickText(String text) {
        clickView(findText(text));
    }

    /** The shown view that shows text, in the windows a finger can reach. */
    public View findText(String text) {
        for (View root : reachable()) {
            View v = findText(root, text);
            if (v != null) return v;
        }
        for (View root : reachable()) {
            View v = findTextInSight(root, text);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no shown view shows \"" + text + "\"");
    }

    private static View findText(View v, String text) {
        if (!onScreen(v)) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void clickView(View v) {
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                // a row of a list (a list dialog's too): the list hears the tap
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                await();
                return;
            }
            target = (View) target.getParent();
        }
        View clicked = target != null && target.isClickable() ? target : v;
        if (Boolean.getBoolean("host.debug")) {
            for (Object p = clicked; p instanceof View; p = ((View) p).getParent()) System.out.println("(click " + p + ")");
        }
        clicked.performClick();
        await();
    }

    /** A long press on the view with that id (or, quoted, that shows that text). */
    public void hold(String target) {
        View v = target.startsWith("\"") ? findText(target.substring(1, target.length() - 1)) : find(target);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        await();
    }

    /**
     * Turns a picker to value, as a finger does: the DatePicker or NumberPicker @id/target, or
     * (target a number N) the Nth (from 0) shown picker. A DatePicker takes YYYY-MM-DD, a
     * NumberPicker the value it shows.
     */
    public void pick(String target, String value) throws ReflectiveOperationException {
        View v;
        if (target.matches("\\d+")) {
            List<View> pickers = new ArrayList<>();
            for (View root : reachable()) pickers(root, pickers);
            v = pickers.get(Integer.parseInt(target));
        } else {
            v = find(target);
        }
        if (v instanceof android.widget.DatePicker) {
            String[] ymd = value.split("-");
            ((android.widget.DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        } else if (v instanceof android.widget.NumberPicker) {
            android.widget.NumberPicker p = (android.widget.NumberPicker) v;
            String[] shown = p.getDisplayedValues();
            int n = -1;
            for (int i = 0; shown != null && i < shown.length; i++) if (shown[i].trim().equals(value)) n = p.getMinValue() + i;
            if (shown == null) n = Integer.parseInt(value);
            if (n < p.getMinValue() || n > p.getMaxValue()) throw new IllegalArgumentException("the picker has no " + value);
            // as a scroll of the wheel does: the picker's listener hears the change
            java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(p, n, true);
        } else {
            throw new IllegalArgumentException(target + " is not a picker");
        }
        await();
    }

    /** The shown DatePickers and NumberPickers, in layout order (a DatePicker's own wheels not apart). */
    private static void pickers(View v, List<View> out) {
        if (!onScreen(v)) return;
        if (v instanceof android.widget.DatePicker || v instanceof android.widget.NumberPicker) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) pickers(g.getChildAt(i), out);
        }
    }

    /** A tap on the link (a ClickableSpan) that shows text inside a shown text. */
    public void link(String text) {
        for (View root : reachable()) {
            TextView tv = linkView(root, text);
            if (tv == null) continue;
            android.text.Spanned s = (android.text.Spanned) tv.getText();
            int start = s.toString().indexOf(text);
            // a finger on the middle of the link: the text's movement method, if any, hears it
            int mid = start + text.length() / 2;
            android.text.Layout layout = tv.getLayout();
            int line = layout.getLineForOffset(mid);
            float x = tv.getTotalPaddingLeft() + layout.getPrimaryHorizontal(mid) - tv.getScrollX();
            float y = tv.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - tv.getScrollY();
            long now = android.os.SystemClock.uptimeMillis();
            android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
            android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
            tv.dispatchTouchEvent(down);
            tv.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
            await();
            return;
        }
        throw new IllegalArgumentException("no shown link \"" + text + "\"");
    }

    private static TextView linkView(View v, String text) {
        if (!onScreen(v)) return null;
        if (v instanceof TextView && ((TextView) v).getText() instanceof android.text.Spanned) {
            android.text.Spanned s = (android.text.Spanned) ((TextView) v).getText();
            for (android.text.style.ClickableSpan span : s.getSpans(0, s.length(), android.text.style.ClickableSpan.class)) {
                if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().trim().equals(text)) return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView f = linkView(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The push service's part: a tap on the notification of a message whose body is body. */
    public void pushClick(String body) throws android.content.pm.PackageManager.NameNotFoundException {
        com.umeng.message.PushService.click(RuntimeEnvironment.getApplication(), body);
        await();
    }

    /** The push service's part: a custom message (its text) reaching the app. */
    public void pushMessage(String custom) {
        com.umeng.message.PushService.message(RuntimeEnvironment.getApplication(), custom);
        await();
    }

    public void item(String idName, int position) {
        View v = find(idName);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            if (h == null) throw new IllegalArgumentException("no row " + position + " in @id/" + idName);
            clickView(h.itemView);
            return;
        } else {
            throw new IllegalArgumentException("@id/" + idName + " is not a list");
        }
        await();
    }

    public void back() {
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.onBackPressed();
        } else if (top() != null) {
            // as the key reaches an activity: onKeyDown first, then (if not taken) onBackPressed
            top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        await();
    }

    public void shot(String file) throws Exception {
        View root = roots().get(roots().size() - 1);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- the screen ----

    @SuppressWarnings("unchecked")
    static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : new ArrayList<>((List<View>) f.get(global))) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getName());
        if (a instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), names);
            if (!names.isEmpty()) sb.append(" ").append(names);
        }
        sb.append('\n');
        for (View root : roots()) {
            if (a != null && root == a.getWindow().getDecorView()) {
                dump(root, sb);
            } else if (!belowTop(root)) {
                sb.append("-- window\n");
                dump(root, sb);
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (String sound : PlatformSoundPool.takePlayed()) sb.append("sound: ").append(sound).append('\n');
        for (String line : server.takeLog()) sb.append("server: ").append(line).append('\n');
        return sb.toString();
    }

    /** A window of a screen below the top one (its own or a dialog's or popup's): a phone doesn't show it. */
    private boolean belowTop(View root) {
        android.os.IBinder token = root.getApplicationWindowToken();
        if (token == null) return false;
        for (Entry e : stack) {
            Activity a = e.controller.get();
            if (a != top() && token == a.getWindow().getDecorView().getApplicationWindowToken()) return true;
        }
        return false;
    }

    private static void fragments(List<Fragment> list, List<String> names) {
        for (Fragment f : list) {
            if (f == null || !f.isAdded() || f.isHidden() || !f.getUserVisibleHint() || f.getView() == null
                    || !f.getView().isShown() || !f.getView().getGlobalVisibleRect(new android.graphics.Rect())) continue;
            names.add(f.getClass().getSimpleName());
            fragments(f.getChildFragmentManager().getFragments(), names);
        }
    }

    private static java.util.Set<String> codeIds;

    /** The ids of the app's own resources (values/ids.xml and the layouts under src/main/res), not the libraries'. */
    private static synchronized java.util.Set<String> codeIds() {
        if (codeIds == null) {
            codeIds = new java.util.HashSet<>();
            java.util.regex.Pattern id = java.util.regex.Pattern.compile("(?:type=\"id\" name=\"|@\\+id/)(\\w+)");
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(java.nio.file.Paths.get("src/main/res"))) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    java.util.regex.Matcher m = id.matcher(new String(java.nio.file.Files.readAllBytes(f), "UTF-8"));
                    while (m.find()) codeIds.add(m.group(1));
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return codeIds;
    }

    private static void dump(View v, StringBuilder sb) {
        // only what the screen shows: not hidden, and not scrolled or paged out of sight
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (Boolean.getBoolean("host.debug")) {
            int depth = 0;
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) depth++;
            sb.append(depth).append(' ').append(v).append('\n');
        }
        String id = null;
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // ids made in code have no name
            }
        }
        String text = null;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) text = "\"" + t.toString().replace('\n', ' ') + "\"";
            else if (v instanceof EditText && ((EditText) v).getHint() != null) text = "hint \"" + ((EditText) v).getHint() + "\"";
        }
        boolean ownId = id != null && codeIds().contains(id);
        // views with ids the app's code doesn't name (decor, dialog panels) are left out unless they show text
        if (ownId || text != null) {
            sb.append("  ").append(id == null ? "-" : "@id/" + id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(' ').append(text);
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                sb.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows)");
            } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
                sb.append(" (").append(((AdapterView<?>) v).getAdapter().getCount()).append(" rows)");
            }
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }
}
