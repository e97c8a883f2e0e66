// What the user sees of the program: the windows of the top activity, their texts, and taps and typing on them.
package driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The windows of the top activity (its own and its dialogs, lowest first) read as a list of elements: views with a
 * text or a content description, and Compose semantics nodes (merged, as accessibility reads them).
 */
final class Screen {

    /** One thing on the screen the user can read, and maybe tap or type into. */
    private static final class Element {
        String text = "";
        String description = "";
        String label = ""; // a field's own label, matched whole before any text that only contains it
        boolean clickable;
        boolean editable;
        boolean focused;
        View root; // the window it lies in
        View view;
        SemanticsNode node;
        String line;
    }

    private final Activity activity;
    private final List<View> roots;

    Screen(Activity activity) {
        this.activity = activity;
        this.roots = windows(activity);
    }

    List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Element e : elements()) out.add(e.line);
        return out;
    }

    /**
     * Taps the element showing the text (exact, then ignoring case, then containing it), topmost window first;
     * when none shows it, a user's scroll brings it first (scrollTo); false when nothing shows it then.
     */
    boolean tap(String wanted) {
        Element target = find(wanted);
        if (target == null && scrollTo(wanted)) target = find(wanted);
        if (target == null) return false;
        View top = roots.get(roots.size() - 1);
        if (target.root != top && modal(top)) {
            touch(top, target); // a modal window (a dialog, a sheet) takes the touch, as on a device
            return true;
        }
        if (target.node != null) {
            click(target.node);
            return true;
        }
        View v = target.view;
        if (target.editable && v.requestFocus()) ((EditText) v).setSelection(((EditText) v).length()); // a touch on a field focuses it
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                if (p.isEnabled()) p.performClick(); // a disabled view takes the touch and does nothing, as on a device
                return true;
            }
        }
        if (v.isEnabled()) v.performClick();
        return true;
    }

    /** A window that takes every touch (a dialog, a sheet), not the activity's own nor a modeless popup. */
    private boolean modal(View window) {
        int modeless = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return window.getLayoutParams() instanceof WindowManager.LayoutParams
                && window != activity.getWindow().peekDecorView()
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & modeless) == 0;
    }

    /**
     * Brings an element showing the text onto the screen as a user's swipes do, when none shows it yet: the vertical
     * scrolling lists and views of the topmost window (and of those below it, down to a modal one), each a page at a
     * time to its end, then back to its start; false when none shows it.
     */
    boolean scrollTo(String wanted) {
        if (find(wanted) != null) return true;
        for (int w = roots.size() - 1; w >= 0; w--) {
            List<Object> scrollers = new ArrayList<>();
            scrollers(roots.get(w), scrollers);
            for (Object scroller : scrollers) {
                for (int direction : new int[] {1, -1}) {
                    for (int page = 0; page < 40 && scroll(scroller, direction); page++) {
                        if (find(wanted) != null) return true;
                    }
                }
            }
            if (modal(roots.get(w))) break;
        }
        return false;
    }

    /** The views and Compose nodes under V that scroll vertically, outer ones first. */
    private static void scrollers(View v, List<Object> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            scrollers(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), out);
            return;
        }
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void scrollers(SemanticsNode node, List<Object> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getScrollBy())
                && config.contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) out.add(node);
        for (SemanticsNode child : node.getChildren()) scrollers(child, out);
    }

    /** One swipe of most of a page (DIRECTION 1 down the list, -1 back up); false when it is at that end already. */
    private static boolean scroll(Object scroller, int direction) {
        if (scroller instanceof View) {
            View v = (View) scroller;
            if (!v.isAttachedToWindow() || !v.canScrollVertically(direction)) return false;
            int by = direction * Math.max(1, v.getHeight() * 4 / 5);
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(by);
            else v.scrollBy(0, by);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
            return true;
        }
        SemanticsNode node = (SemanticsNode) scroller;
        if (!node.getLayoutInfo().isAttached()) return false;
        ScrollAxisRange range = get(node.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
        AccessibilityAction<Function2<Float, Float, Boolean>> scrollBy = get(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
        float before = range.getValue().invoke();
        boolean forward = (direction > 0) != range.getReverseScrolling();
        if (scrollBy.getAction() == null || (forward ? before >= range.getMaxValue().invoke() : before <= 0)) return false;
        float by = direction * Math.max(1f, node.getBoundsInWindow().getHeight() * 0.8f);
        scrollBy.getAction().invoke(0f, by);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500)); // the swipe's animation runs its frames
        return range.getValue().invoke() != before;
    }

    /**
     * Types into the focused field, else into the first editable one: its own text (not a password's mask) gets the
     * text at its end; with {@code clear} the field is emptied first, as a user erases it.
     */
    boolean type(String text, boolean clear) {
        Element field = null;
        for (Element e : elements()) {
            if (!e.editable) continue;
            if (e.focused) {
                field = e;
                break;
            }
            if (field == null) field = e;
        }
        if (field == null) return false;
        if (field.node != null) {
            SemanticsConfiguration config = field.node.getConfig();
            AccessibilityAction<Function0<Boolean>> focus = get(config, SemanticsActions.INSTANCE.getRequestFocus());
            if (focus != null && focus.getAction() != null) focus.getAction().invoke();
            AnnotatedString current = get(config, SemanticsProperties.INSTANCE.getInputText());
            AccessibilityAction<Function1<AnnotatedString, Boolean>> set = get(config, SemanticsActions.INSTANCE.getSetText());
            if (set == null || set.getAction() == null) return false;
            String before = current == null || clear ? "" : current.getText();
            set.getAction().invoke(new AnnotatedString(before + text, new ArrayList<>(), new ArrayList<>()));
            return true;
        }
        EditText edit = (EditText) field.view;
        edit.requestFocus();
        Editable editable = edit.getText();
        if (clear) editable.clear();
        int at = field.focused && edit.getSelectionEnd() >= 0 ? edit.getSelectionEnd() : editable.length();
        editable.insert(Math.min(at, editable.length()), text);
        return true;
    }

    /** Cancels the topmost dialog of the activity, as Back does; false when none is showing. */
    boolean dismissTopDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == activity) {
            dialog.onBackPressed();
            return true;
        }
        return false;
    }

    /** Draws the activity's windows, each at its place, into a PNG file. */
    void shot(String file) throws IOException {
        View base = activity.getWindow().getDecorView();
        int width = Math.max(1, base.getWidth());
        int height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            int save = canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** "TEXT #N" picks the Nth element showing TEXT, in screen order, where several show the same. */
    private Element find(String wanted) {
        List<Element> all = elements();
        Matcher numbered = Pattern.compile("(.+) #(\\d+)").matcher(wanted);
        int nth = numbered.matches() ? Integer.parseInt(numbered.group(2)) : 0;
        if (nth > 0) wanted = numbered.group(1);
        String lower = wanted.toLowerCase(Locale.ROOT);
        for (int pass = 0; pass < 3; pass++) {
            Element best = null;
            int seen = 0;
            for (Element e : all) {
                for (String s : new String[] {e.text, e.description, e.label}) {
                    if (s.isEmpty()) continue;
                    String t = s.strip();
                    boolean match = pass == 0 ? t.equals(wanted)
                            : pass == 1 ? t.equalsIgnoreCase(wanted) : t.toLowerCase(Locale.ROOT).contains(lower);
                    if (match && nth > 0) {
                        if (++seen == nth) return e;
                        break;
                    }
                    // later elements lie in higher windows or further down; a clickable one wins over plain text
                    if (match && (best == null || e.clickable || !best.clickable)) best = e;
                }
            }
            if (best != null) return best;
        }
        return null;
    }

    private List<Element> elements() {
        List<Element> out = new ArrayList<>();
        for (View root : roots) {
            int from = out.size();
            collect(root, out);
            for (Element e : out.subList(from, out.size())) e.root = root;
        }
        return out;
    }

    private void collect(View v, List<Element> out) {
        if (v.getVisibility() != View.VISIBLE || !onScreen(v)) return;
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest(); // as Compose's test rule does: a dialog's root waits on no frame
            collect(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), out, false);
            return;
        }
        CharSequence description = v.getContentDescription();
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            Element e = new Element();
            e.view = v;
            e.text = String.valueOf(tv.getText());
            e.description = description == null ? "" : description.toString();
            e.editable = v instanceof EditText && v.isEnabled();
            e.focused = v.isFocused();
            e.clickable = v.isClickable() || v instanceof Button;
            if (e.editable) {
                CharSequence hint = tv.getHint();
                if (e.description.isEmpty() && hint != null) e.description = hint.toString(); // tapping its label focuses it
                boolean password = tv.getTransformationMethod() instanceof PasswordTransformationMethod;
                String shown = password ? "•".repeat(e.text.length()) : e.text;
                e.line = "<" + (hint == null ? "" : hint + ": ") + shown + ">" + (e.focused ? " (focused)" : "");
                out.add(e);
            } else if (!e.text.isBlank() || !e.description.isEmpty()) {
                String label = e.text.isBlank() ? "(" + e.description + ")" : e.text.strip();
                if (v instanceof CompoundButton) label = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + label;
                else if (e.clickable) label = "[" + label + "]";
                e.line = label;
                out.add(e);
            }
        } else if (description != null && description.length() > 0) {
            Element e = new Element();
            e.view = v;
            e.description = description.toString();
            e.clickable = v.isClickable();
            e.line = e.clickable ? "[(" + e.description + ")]" : "(" + e.description + ")";
            out.add(e);
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * A node placed wholly outside its window (e.g. a hidden bottom sheet below the screen) is not on the screen, as
     * for a view; one in a scrolling container is read, as accessibility reads it (it can be scrolled to).
     */
    private void collect(SemanticsNode node, List<Element> out, boolean inScroll) {
        SemanticsConfiguration config = node.getConfig();
        if (!node.getLayoutInfo().isPlaced() || config.contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) return;
        if (!inScroll && node.getLayoutInfo().getWidth() > 0 && node.getLayoutInfo().getHeight() > 0
                && node.getBoundsInWindow().isEmpty()) return;
        boolean scrolls = config.contains(SemanticsActions.INSTANCE.getScrollBy());
        List<AnnotatedString> texts = get(config, SemanticsProperties.INSTANCE.getText());
        AnnotatedString editableText = get(config, SemanticsProperties.INSTANCE.getEditableText());
        List<String> descriptions = get(config, SemanticsProperties.INSTANCE.getContentDescription());
        StringBuilder text = new StringBuilder();
        if (texts != null) {
            for (AnnotatedString s : texts) {
                if (text.length() > 0) text.append(' ');
                text.append(s.getText());
            }
        }
        Element e = new Element();
        e.node = node;
        e.description = descriptions == null ? "" : String.join(" ", descriptions);
        e.clickable = config.contains(SemanticsActions.INSTANCE.getOnClick());
        e.editable = config.contains(SemanticsActions.INSTANCE.getSetText());
        e.focused = Boolean.TRUE.equals(get(config, SemanticsProperties.INSTANCE.getFocused()));
        if (e.editable) {
            boolean password = config.contains(SemanticsProperties.INSTANCE.getPassword());
            String value = editableText == null ? "" : editableText.getText();
            e.text = value;
            e.label = text.toString();
            e.description = (e.description + " " + text).strip(); // with its label: tapping that focuses the field
            String shown = password ? "•".repeat(value.length()) : value;
            e.line = "<" + (text.length() > 0 ? text + ": " : "") + shown + ">" + (e.focused ? " (focused)" : "");
            out.add(e);
        } else if (text.length() > 0 || !e.description.isEmpty()) {
            // a field the user may not change still shows its value, after its label
            if (editableText != null && editableText.length() > 0) text.append(": ").append(editableText.getText());
            e.text = text.toString();
            String label = text.length() > 0 ? e.text : "(" + e.description + ")";
            ToggleableState state = get(config, SemanticsProperties.INSTANCE.getToggleableState());
            if (state != null) label = (state == ToggleableState.On ? "[x] " : "[ ] ") + label;
            else if (e.clickable) label = "[" + label + "]";
            e.line = label;
            out.add(e);
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out, inScroll || scrolls);
    }

    /** A finger's down and up on the window at the element's middle on the screen. */
    private static void touch(View window, Element target) {
        int[] at = new int[2];
        target.root.getLocationOnScreen(at);
        float x = at[0], y = at[1];
        if (target.node != null) {
            androidx.compose.ui.geometry.Rect b = target.node.getBoundsInWindow();
            x += (b.getLeft() + b.getRight()) / 2;
            y += (b.getTop() + b.getBottom()) / 2;
        } else {
            target.view.getLocationOnScreen(at);
            x = at[0] + target.view.getWidth() / 2f;
            y = at[1] + target.view.getHeight() / 2f;
        }
        window.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x - at[0], y - at[1], 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Runs the click action of the node or of its nearest clickable ancestor, unless that one is disabled. */
    private static void click(SemanticsNode node) {
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            AccessibilityAction<Function0<Boolean>> click = get(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click != null && click.getAction() != null) {
                if (!n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) click.getAction().invoke();
                return;
            }
        }
    }

    private static <T> T get(SemanticsConfiguration config, SemanticsPropertyKey<T> key) {
        return config.getOrElseNullable(key, () -> null);
    }

    private static boolean onScreen(View v) {
        if (v.getRootView() == v) return true;
        if (v.getWidth() == 0 && v.getHeight() == 0) return v.getRootView().getWidth() == 0;
        return v.getGlobalVisibleRect(new Rect());
    }

    /** The windows whose context is this activity (its own, its dialogs and popups), lowest first. */
    private static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object o : new ArrayList<>((List<?>) views.get(instance))) {
                View root = (View) o;
                boolean own = root == activity.getWindow().peekDecorView() || activityOf(root.getContext()) == activity;
                if (own && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) {
                    out.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            out.clear();
        }
        if (out.isEmpty()) out.add(activity.getWindow().getDecorView());
        return out;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
