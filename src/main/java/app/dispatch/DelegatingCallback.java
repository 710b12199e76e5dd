/*
 * Implements many unrelated callback, reader and comparison interfaces on one class whose only
 * state is an int type tag and a target object. Most methods cast target to the class they need
 * and act on it, so the constructor or target must match the methods a caller will invoke, or a
 * ClassCastException results. Only onChanged and toString branch on the type tag. Some
 * constructors take a target directly; others build one from the type: a HashMap, an ImmutableList
 * builder, or a wrapper around a fresh array.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.session.q_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.i;
import androidx.biometric.e0_2;
import androidx.biometric.u_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.z_2;
import androidx.viewpager2.widget.ViewPager2;

import b6.h;

import com.bumptech.glide.load.data.f_2;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import d6.h0_2;
import d6.j_2;
import d6.m_2;

import e6.g_2;

import g.k0_2;

import g9.n_2;

import j5.c0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import k6.l_2;

import l.e_2;
import l.k_2;
import l.o_2;

import l1.z0_2;

import l2.j1_2;
import l2.k1_2;
import l2.u1_2;

import m.e2_2;
import m.h1_2;
import m.x2;

import q0.r_2;

import tv.kuaidou.iptv.v2.mobile.R;

import com.google.common.collect.ImmutableList;

public final class DelegatingCallback implements z_2, androidx.activity.result.b_2, j1_2, x6.a_2, r_2, h1_2, x2, k_2,
        b6.b_2, c5.a_2, l_2, e2_2, f_2 {
    /**
     * Read by onChanged, where 3 selects the dialog-message path, and by toString, where 9 prints
     * the map; every other method ignores it.
     */
    public final int type;
    /**
     * Each method casts this to its own expected class; the type-13 constructor leaves it null.
     */
    public Object target;

    public DelegatingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void resetReporting() {
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian: the first byte becomes the high eight bits, so bytes 0x12 then 0x34 give
        // 0x1234. Java evaluates the left operand first, which fixes that order; end of stream
        // throws from readByte.
        return readByte() << 8 | readByte();
    }

    @Override
    public Object create() {
        m_2 holder = (m_2) this.target;
        // A new j_2 is built from the holder's l and m_3 on every call; nothing is cached.
        return new j_2((c.a_2) holder.l, (q_2) holder.m_3);
    }

    @Override
    public boolean shouldClearAnchorViews(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        u_2 command = (u_2) this.target;
        // Taken before any move, so it is the page before the current one; on page 0 it is -1.
        int previousItem = viewPager.getCurrentItem() - 1;
        ViewPager2 ownerPager = (ViewPager2) command.o;
        // Steps back only when the pager's B flag is set; true is returned either way.
        if (ownerPager.B) {
            ownerPager.b(previousItem);
        }
        return true;
    }

    @Override
    public boolean writeStreamToFile(Object data, File file, h options) {
        InputStream inputStream = (InputStream) data;
        g_2 arrayPool = (g_2) this.target;
        // Borrows a 65536-byte array from the pool; the finally block returns it with h whether or
        // not the copy worked.
        byte[] buffer = (byte[]) arrayPool.d(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            // Loops until read returns -1, writing only the bytes read each time, so a short last
            // chunk is not padded.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failure to flush or close count as a failure; success
            // is set only after it.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // The exception is swallowed and logged only at debug level; the caller sees it only
            // through the false return.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.h(buffer);
        }
        return success;
    }

    @Override
    public Object rewindBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // Resets position to 0 without changing limit, so the same buffer comes back readable from
        // its start.
        byteBuffer.position(0);
        return byteBuffer;
    }

    @Override
    public void onPermissionsResult(Object result) {
        Map grants = (Map) result;
        q0_2 fragmentManager = (q0_2) this.target;
        // Relies on keySet and values iterating in the same order, which keeps each permission
        // aligned with its result index.
        String[] permissions = (String[]) grants.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList<>(grants.values());
        int[] grantResults = new int[granted.size()];
        for (int index = 0; index < granted.size(); index++) {
            // true maps to PERMISSION_GRANTED (0) and false to PERMISSION_DENIED (-1), the codes
            // onRequestPermissionsResult takes.
            grantResults[index] = ((Boolean) granted.get(index)).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Requests are taken from the front of D, so results are matched to requests in queue
        // order; an empty queue gives null and the result is dropped with a warning.
        m0_2 request = (m0_2) fragmentManager.D.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.i;
        // The result goes to the fragment that asked; a missing fragment is only reported.
        y_2 fragment = fragmentManager.c.n(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        } else {
            // Passes on the request code j that was stored with the queued request.
            fragment.onRequestPermissionsResult(request.j, permissions, grantResults);
        }
    }

    @Override
    public View getRoot() {
        return (FrameLayout) this.target;
    }

    @Override
    public void cancelPending(l.m_2 menu, MenuItem menuItem) {
        l.g_2 popup = (l.g_2) this.target;
        // Removes only posts tokened with this menu, the token hasNext uses, so posts for other
        // menus survive.
        popup.p.removeCallbacksAndMessages(menu);
    }

    @Override
    public short readByte() throws IOException {
        // Returns one byte 0..255 as a short; end of stream throws k6.k_2 rather than returning
        // -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new k6.k_2();
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        // Loops because read may return fewer bytes than asked; length 10 with reads of 4 and 6
        // returns 10, and length 0 returns 0 without reading.
        while (total < length) {
            read = ((InputStream) this.target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        // End of stream is an error only when nothing was read; 3 bytes followed by -1 returns 3.
        if (total == 0 && read == -1) {
            throw new k6.k_2();
        }
        return total;
    }

    @Override
    public void notifyDataChanged(k1_2 source) {
        b2.k_2 mergingPeriod = (b2.k_2) this.target;
        // Calls A.k with the target itself, not with the source argument.
        mergingPeriod.A.k(mergingPeriod);
    }

    @Override
    public void onPrepared(l.m_2 menu) {
    }

    @Override
    public void hasNext(l.m_2 menu, o_2 item) {
        l.g_2 popup = (l.g_2) this.target;
        Handler handler = popup.p;
        // Clears every pending post on the handler, for all menus, before scheduling a new one.
        handler.removeCallbacksAndMessages(null);
        ArrayList infos = popup.r;
        int size = infos.size();
        int index = 0;
        // Linear search for the entry whose b is this menu; when none matches, index becomes -1
        // and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((l.f_2) infos.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The entry after the match, or null when the match is last.
        l.f_2 nextInfo = nextIndex < infos.size() ? (l.f_2) infos.get(nextIndex) : null;
        // Runs 200 ms later on the uptime clock and is tokened by menu, so cancelPending can
        // remove it.
        handler.postAtTime(new e_2(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onChanged(Object value) {
        switch (this.type) {
            // Shows the message and restarts a 2000 ms timer for y0; removing before posting keeps
            // a single pending copy.
            case 3:
                CharSequence message = (CharSequence) value;
                e0_2 dialog = (e0_2) this.target;
                Handler handler = dialog.x0;
                i resetRunnable = dialog.y0;
                handler.removeCallbacks(resetRunnable);
                TextView textView = dialog.D0;
                // With no text view the text is skipped, but the timer is still restarted.
                if (textView != null) {
                    textView.setText(message);
                }
                handler.postDelayed(resetRunnable, 2000L);
                return;
            default:
                s_2 owner = (s_2) value;
                androidx.fragment.app.o_2 dialogFragment = (androidx.fragment.app.o_2) this.target;
                if (owner != null && dialogFragment.o0) {
                    View view = dialogFragment.a0();
                    // A view that already has a parent is rejected before setContentView is
                    // reached.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }
                    if (dialogFragment.s0 != null) {
                        if (q0_2.K(Log.DEBUG)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.s0);
                        }
                        dialogFragment.s0.setContentView(view);
                    }
                }
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Routes the click to c as an options-panel selection and returns its answer.
        return ((k0_2) this.target).c.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem);
    }

    public void setSelected(int position, boolean selected) {
        h0_2 selection = (h0_2) this.target;
        if (selected) {
            selection.a(position);
        } else {
            selection.getClass();
        }
    }

    @Override
    public boolean onMenuItemSelected(l.m_2 menu, MenuItem menuItem) {
        n_2 listener = ((BottomNavigationView) this.target).o;
        // With no listener set, the selection is refused.
        if (listener == null) {
            return false;
        }
        HomeActivity activity = (HomeActivity) listener;
        // Reselecting the current item returns true with no action. setting and vod call I.a with
        // 1 or 0 and return false; live calls LiveActivity.w0 and returns true; any other id
        // returns true.
        if (activity.J.n.getSelectedItemId() == menuItem.getItemId()) {
            return true;
        }
        if (menuItem.getItemId() == R.id.setting) {
            activity.I.a(1);
            return false;
        } else if (menuItem.getItemId() == R.id.vod) {
            activity.I.a(0);
            return false;
        } else if (menuItem.getItemId() != R.id.live) {
            return true;
        } else {
            LiveActivity.w0(activity);
            return true;
        }
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        i4.d differ = (i4.d) this.target;
        Object oldItem = differ.i.get(oldPosition);
        Object newItem = differ.l.get(newPosition);
        // Content is compared only when both slots hold items; the getClass call throws if the
        // callback is null.
        if (oldItem != null && newItem != null) {
            ((m9.f_2) differ.o.b.m).getClass();
            return ((o7.c_2) oldItem).isSameContent((o7.c_2) newItem);
        }
        // Exactly one null raises AssertionError; two nulls count as the same content.
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        i4.d differ = (i4.d) this.target;
        Object oldItem = differ.i.get(oldPosition);
        Object newItem = differ.l.get(newPosition);
        if (oldItem != null && newItem != null) {
            ((m9.f_2) differ.o.b.m).getClass();
            return ((o7.c_2) oldItem).isSameItem((o7.c_2) newItem);
        }
        // Unlike areContentsTheSame, a single null here simply means not the same item.
        return oldItem == null && newItem == null;
    }

    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            // skip may return 0 before the end, so a one-byte read tells end of stream from a
            // stall; count 5 with skip returning 0 and that read succeeding leaves 4.
            if (skip > 0) {
                remaining -= skip;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        // Bytes actually skipped; less than count only when end of stream stopped the loop.
        return count - remaining;
    }

    public c0_2 parseComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        c_2 cache = (c_2) this.target;
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        b_2 extension;
        c0_2 result;
        // Zip is chosen if the type names any zip variant or the URL path ends in .lottie; the
        // split drops the query, so a.lottie?x=1 still matches.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            // Otherwise gzip is chosen when the type names gzip or the path ends in .tgs; anything
            // else is parsed as plain JSON.
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                v5.d.a();
                extension = b_2.JSON;
                if (cacheKey != null) {
                    // With a cache key the stream goes through H and the returned file is parsed,
                    // keyed by url; without a key the live stream is parsed with no key.
                    File file = cache.H(url, inputStream, extension);
                    result = j5.o_2.d(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = j5.o_2.d(inputStream, null);
                }
            } else {
                v5.d.a();
                extension = b_2.GZIP;
                if (cacheKey != null) {
                    File file = cache.H(url, inputStream, extension);
                    result = j5.o_2.d(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = j5.o_2.d(new GZIPInputStream(inputStream), null);
                }
            }
        } else {
            v5.d.a();
            extension = b_2.ZIP;
            if (cacheKey != null) {
                File file = cache.H(url, inputStream, extension);
                result = j5.o_2.g(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = j5.o_2.g(context, new ZipInputStream(inputStream), null);
            }
        }
        // Only a result whose a is non-null promotes the cache file. The name from w under D is
        // renamed with every .temp removed from its absolute path.
        if (cacheKey != null && result.a != null) {
            String fileName = c_2.w(url, extension, true);
            File tempFile = new File(cache.D(), fileName);
            File cacheFile = new File(tempFile.getAbsolutePath().replace(".temp", ""));
            boolean renamed = tempFile.renameTo(cacheFile);
            v5.d.a();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                v5.d.b("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Type 9 prints the wrapped map's contents; any other type uses the default identity
        // string.
        switch (this.type) {
            case 9:
                return ((HashMap) this.target).toString();
            default:
                return super.toString();
        }
    }

    public void checkItemsChanged(int oldPosition, int newPosition) {
        i4.d differ = (i4.d) this.target;
        Object oldItem = differ.i.get(oldPosition);
        Object newItem = differ.l.get(newPosition);
        // Both positions must hold items; a null on either side raises AssertionError.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object callback = differ.o.b.m;
    }

    public void bumpTableVersions(Set tableIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tableIds, "tableIds");
        // An empty set returns at once without touching the versions.
        if (tableIds.isEmpty()) {
            return;
        }
        qb.b_2 versions = (qb.b_2) this.target;
        Object expected;
        int[] updated;
        // Rereads the current array and rebuilds the copy until a accepts the expected and updated
        // pair.
        do {
            versions.getClass();
            Object current = qb.b_2.c.get(versions);
            expected = rb.a_2.a;
            if (current == expected) {
                current = null;
            }
            int[] previous = (int[]) current;
            int length = previous.length;
            updated = new int[length];
            for (int tableId = 0; tableId < length; tableId++) {
                // Ids outside 0..length-1 are ignored; versions [2,5,7] with ids {1,9} become
                // [2,6,7].
                updated[tableId] = tableIds.contains(Integer.valueOf(tableId)) ? previous[tableId] + 1 : previous[tableId];
            }
            // expected stays the array that was just read.
            if (current != null) {
                expected = current;
            }
        } while (!versions.a(expected, updated));
    }

    public void finishBatch() {
        b2.k_2 mergingPeriod = (b2.k_2) this.target;
        // Counts B down; the merge runs only for the call that brings it to 0 or below.
        int pending = mergingPeriod.B - 1;
        mergingPeriod.B = pending;
        if (pending > 0) {
            return;
        }
        b2.q_2[] periods = mergingPeriod.D;
        int totalGroups = 0;
        // First pass sums each period's group count to size the array; f is called before each
        // read of S.
        for (b2.q_2 period : periods) {
            period.f();
            totalGroups += period.S.a;
        }
        z0_2[] trackGroups = new z0_2[totalGroups];
        int groupIndex = 0;
        // Second pass copies groups in period order, so periods with 2 and 3 groups fill slots
        // 0-1, then 2-4.
        for (b2.q_2 period : periods) {
            period.f();
            int groupCount = period.S.a;
            for (int group = 0; group < groupCount; group++) {
                period.f();
                trackGroups[groupIndex] = period.S.a(group);
                groupIndex++;
            }
        }
        mergingPeriod.C = new u1_2(trackGroups);
        // C is assigned before A.m runs, so the callback sees the merged groups.
        mergingPeriod.A.m(mergingPeriod);
    }

    public void putOrRemove(Object value, String key) {
        HashMap hashMap = (HashMap) this.target;
        // A null value removes the key, so this method never stores a null value.
        if (value == null) {
            hashMap.remove(key);
        } else {
            hashMap.put(key, value);
        }
    }

    public DelegatingCallback(Context context) {
        this.type = 15;
        this.target = new e2.h(context);
    }

    /**
     * Type 0 wraps the cache that parseComposition writes to.
     */
    public DelegatingCallback(c_2 cache, r9.b_2 callback) {
        this.type = 0;
        this.target = cache;
    }

    /**
     * The byte only tells this overload apart. Type 9 gets an empty HashMap for putOrRemove and
     * toString, 13 leaves target null, 28 gets an h0_2 built with 3, and any other type gets an
     * ImmutableList builder.
     */
    public DelegatingCallback(int type, byte ignored) {
        this.type = type;
        switch (type) {
            case 9:
                this.target = new HashMap<>();
                return;
            case 13:
                return;
            case 28:
                this.target = new h0_2(3);
                return;
            default:
                this.target = ImmutableList.builder();
                return;
        }
    }

    public DelegatingCallback(TextView textView) {
        this.type = 7;
        this.target = new b1.g_2(textView);
    }

    /**
     * Type 25 starts every table version at 0 in a tableCount-long array, which bumpTableVersions
     * copies and increments.
     */
    public DelegatingCallback(int tableCount) {
        this.type = 25;
        int[] versions = new int[tableCount];
        this.target = new qb.b_2(versions);
    }
}
