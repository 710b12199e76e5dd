/*
 * Runs one deferred action on a target object, with an integer code fixed at construction that
 * selects both how the target is cast and what is done to it. Callers build an instance from a
 * target and a code and hand it to a handler, as CancelableTask does with code 0. Codes 0 to 28
 * each expect their own target type, so a mismatched pair fails with ClassCastException when run.
 * Any other code is treated as a network-change task. Most branches only touch the target's
 * fields, while the emoji font case goes through loadEmojiFonts.
 */
package app.handler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.fragment.app.z0_2;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.journeyapps.barcodescanner.BarcodeView;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.text.DecimalFormat;
import java.util.Locale;

import tv.kuaidou.iptv.v2.mobile.R;

public final class ActionRunnable implements Runnable {
	/**
	 * Selects the branch in run and never changes after construction; it is not checked, so an
	 * unknown value reaches the default branch.
	 */
	public final int type;
	/**
	 * Object the action works on; its runtime class must match what the chosen branch casts it to.
	 */
	public final Object target;

	// Constructeur pour type = 26
	public ActionRunnable(kotlin.jvm.functions.Function0 delegate) {
		this.type = 26;
		this.target = (kotlin.jvm.internal.Lambda) delegate;
	}

	// Constructeur qui stocke la cible et prépare le runnable
	public ActionRunnable(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				CancelableTask cancelableTask = (CancelableTask)this.target;
				// The canceled flag makes this branch take effect at most once per task, even if
				// the task is posted repeatedly; with a null player only the owner's task list is
				// updated.
				if (!cancelableTask.canceled) {
					Player player = cancelableTask.player;
					if (player != null) {
						player.removeEventListener(cancelableTask.dispatcher);
					}

					cancelableTask.owner.tasks.remove(cancelableTask);
					cancelableTask.canceled = true;
				}
				return;
			case 1:
				PendingCallback pendingCallback = (PendingCallback)this.target;
				pendingCallback.complete(null);
				return;
			case 2:
				compat.CompatActivity compatActivity = (compat.CompatActivity)this.target;
				compatActivity.invalidateOptionsMenu();
				return;
			case 3:
				androidx.activity.l_2 drawnExecutor = (androidx.activity.l_2)this.target;
				// The stored runnable is run and then cleared, so a second run of this action
				// finds null and does nothing.
				Runnable runnable = drawnExecutor.l;
				if (runnable != null) {
					runnable.run();
					drawnExecutor.l = null;
				}
				return;
			case 4:
				androidx.activity.n_2 reporter = (androidx.activity.n_2)this.target;
				androidx.activity.n_2.a(reporter);
				return;
			case 5:
				this.loadEmojiFonts();
				return;
			case 6:
				androidx.fragment.app.y_2 fragment = (androidx.fragment.app.y_2)this.target;
				z0_2 viewLifecycleOwner = fragment.Z;
				Bundle savedState = fragment.n;
				viewLifecycleOwner.p.i(savedState);
				// Clearing n after handing it over keeps the same saved bundle from being passed
				// on a second time.
				fragment.n = null;
				return;
			case 7:
				androidx.lifecycle.d0_2 lifecycleOwner = (androidx.lifecycle.d0_2)this.target;
				androidx.lifecycle.u_2 lifecycleRegistry = lifecycleOwner.p;
				// ON_PAUSE is dispatched only when l is zero, and ON_STOP only when i_2 is zero
				// and m is set, so in this branch a stop is never dispatched before the pause flag
				// is set.
				if (lifecycleOwner.l == 0) {
					lifecycleOwner.m = true;
					lifecycleRegistry.d(androidx.lifecycle.m_2.ON_PAUSE);
				}

				if (lifecycleOwner.i_2 == 0 && lifecycleOwner.m) {
					lifecycleRegistry.d(androidx.lifecycle.m_2.ON_STOP);
					lifecycleOwner.n = true;
				}
				return;
			case 8:
				Activity activity = (Activity)this.target;
				if (!activity.isFinishing()) {
					Handler handler = recreation.ActivityRecreator.mainHandler;
					Method method = recreation.ActivityRecreator.relaunchMethod;
					int sdkInt = Build.VERSION.SDK_INT;
					// From API 28 onward the framework recreate is used directly.
					if (sdkInt >= Build.VERSION_CODES.P) {
						activity.recreate();
					} else {
						// Any missing reflection piece or failure falls back to a plain recreate
						if ((sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1 || method != null) && (recreation.ActivityRecreator.stopMethod != null || recreation.ActivityRecreator.stopMethodCompat != null)) {
							// The token and main-thread objects are read by reflection; if either
							// is null, control drops to the plain recreate below.
							try {
								Object token = recreation.ActivityRecreator.tokenField.get(activity);
								if (token != null) {
									Object mainThread = recreation.ActivityRecreator.mainThreadField.get(activity);
									if (mainThread != null) {
										Application application = activity.getApplication();
										recreation.RecreationCallbacks lifecycleCallbacks = new recreation.RecreationCallbacks(activity);
										// The callbacks are registered before the relaunch, and
										// the token runnable is posted first, so it is queued
										// ahead of the one posted in the finally block.
										application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
										handler.post(new runnables.ArgsRunnable(lifecycleCallbacks, token, 2));
										boolean relaunchThroughMethod = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;

										try {
											// On API 26 and 27 the relaunch goes through the
											// reflected method with the token and fixed arguments;
											// on other levels below 28, recreate is called while
											// the callbacks are registered.
											if (relaunchThroughMethod) {
												method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
											} else {
												activity.recreate();
											}
										} finally {
											// Posting in finally queues the application runnable
											// even when the relaunch throws; that throwable is
											// then swallowed and the plain recreate runs.
											handler.post(new runnables.ArgsRunnable(application, lifecycleCallbacks, 3));
										}

										return;
									}
								}
							} catch (Throwable ignored) {
							}
						}

						activity.recreate();
					}
				}
				return;
			case 9:
				app.dispatch.DelegatingCallback delegatingCallback = (app.dispatch.DelegatingCallback)this.target;
				delegatingCallback.finishBatch();
				return;
			case 10:
				utils.Ticker ticker = (utils.Ticker)this.target;
				tracking.Tracker tracker = ticker.tracker;
				// getClass throws NullPointerException for a null tracker, and it does so before
				// the try block.
				tracker.getClass();

				try {
					long millis = System.currentTimeMillis();
					VideoActivity videoActivity = (VideoActivity)tracker.activity;
					// An exception from onTimeUpdate, or an activity that is not a VideoActivity,
					// is caught, so it does not propagate out of run.
					if (videoActivity != null) {
						videoActivity.onTimeUpdate(millis);
					}
				} catch (Exception ignored) {
				}

				return;
			case 11:
				widgets.SizeTarget sizeTarget = (widgets.SizeTarget)this.target;
				final long fileSize = utils.FileSizes.size(paths.AppPaths.root());
				final String fileSizeStr;
				// A size of zero or less shows the none string instead of a number.
				if (fileSize <= 0L) {
					fileSizeStr = utils.ResUtil.getString(R.string.none);
				} else {
					final String[] units = new String[]{"bytes", "KB", "MB", "GB", "TB"};
					// The unit index is the whole part of the base-1024 logarithm: 1536 bytes
					// gives about 1.058, so index 1, and 1536 / 1024 formats as "1.5 KB". The unit
					// table covers sizes below 1024 to the fifth power.
					double digitGroups = Math.log10(fileSize) / Math.log10(1024d);
					DecimalFormat df = new DecimalFormat("#,##0.#");
					String number = df.format(fileSize / Math.pow(1024d, (int) digitGroups));
					fileSizeStr = number + " " + units[(int) digitGroups];
				}

				// The formatted text reaches the target through a ValueRunnable of code 5 passed
				// to App.post.
				App.post(new ValueRunnable(sizeTarget, fileSizeStr, 5));
				return;
			case 12:
				utils.RefreshTask refreshTask = (utils.RefreshTask)this.target;
				utils.RefreshTask.execute(refreshTask);
				return;
			case 13:
				history.HistoryCallback callback = (history.HistoryCallback)this.target;
				HistoryActivity historyActivity = (HistoryActivity)callback.activity;
				historyActivity.binding.header.setItems(historyActivity.adapter.getItems(), true);
				historyActivity.binding.recycler.i0(0);
				return;
			case 14:
				DefaultTimeBar timeBar = (DefaultTimeBar)this.target;
				timeBar.d(false);
				return;
			case 15:
				controls.Controller controller = (controls.Controller)this.target;
				controller.sync();
				return;
			case 16:
				PlayerView playerView = (PlayerView)this.target;
				playerView.invalidate();
				return;
			case 17:
				counters.Countdown countdown = (counters.Countdown)this.target;
				// Every read and write of the count happens under lock, and once shutdown is set,
				// further decrements are ignored.
				synchronized (countdown.lock) {
					if (!countdown.shutdown) {
						--countdown.pendingCount;
						// Reaching exactly zero completes the countdown, while going below zero,
						// for example from 0 to -1, stores an IllegalStateException in error
						// instead; the inner lock on the same monitor is reentrant.
						if (countdown.pendingCount <= 0L) {
							if (countdown.pendingCount < 0L) {
								synchronized (countdown.lock) {
									countdown.error = new IllegalStateException();
								}
							} else {
								countdown.complete();
							}
						}
					}
				}
				return;
			case 18:
				app.dispatch.DelegatingCallback barcodeCallback = (app.dispatch.DelegatingCallback)this.target;
				BarcodeView barcodeView = (BarcodeView)barcodeCallback.target;
				barcode.BarcodeViews.apply(barcodeView);
				return;
			case 19:
				Config config = (Config)this.target;
				tracking.Tracker.showNotice(config.getNotice());
				return;
			case 20:
				scheduling.ScheduleHandle scheduleHandle = (scheduling.ScheduleHandle)this.target;
				scheduling.Scheduler scheduler = scheduleHandle.scheduler;
				// The flag is cleared before dispatch runs, so any check made during or after
				// dispatch sees no pending schedule.
				scheduler.scheduled = false;
				scheduler.dispatch();
				return;
			case 21:
				HandlerThread handlerThread = (HandlerThread)this.target;
				handlerThread.quit();
				return;
			case 22:
				kotlin.jvm.internal.Ref.ObjectRef ref = (kotlin.jvm.internal.Ref.ObjectRef)this.target;
				registry.Registry entryRegistry = (registry.Registry)ref.element;
				// EntryAction 13 runs on every entry before the maps are emptied, because clearing
				// first would leave nothing to visit.
				entryRegistry.entries.values().forEach(new widgets.EntryAction(13));
				entryRegistry.primary.clear();
				entryRegistry.secondary.clear();
				entryRegistry.entries.clear();
				entryRegistry.pending.clear();
				entryRegistry.current = null;
				return;
			case 23:
				loaders.Loader loader = (loaders.Loader)this.target;
				loader.release();
				return;
			case 24:
				ByteArrayInputStream inputStream = (ByteArrayInputStream)this.target;
				streams.StreamUtils.close(inputStream);
				return;
			case 25:
				media.MediaTask mediaTask = (media.MediaTask)this.target;
				mediaTask.cancel();
				return;
			case 26:
				kotlin.jvm.internal.Lambda delegate = (kotlin.jvm.internal.Lambda)this.target;
				((kotlin.jvm.functions.Function0) delegate).invoke();
				return;
			case 27:
				panels.PanelHandle panelHandle = (panels.PanelHandle)this.target;
				// f0 is called with 3 and false only while the options report enabled; otherwise
				// the branch does nothing.
				if (panelHandle.options.enabled) {
					panelHandle.panel.view.f0(3, false);
				}
				return;
			case 28:
				sidesheet.StateSettler settler = (sidesheet.StateSettler)this.target;
				// posted is reset on every run, whether the settler reschedules itself or
				// finishes.
				settler.posted = false;
				SideSheetBehavior sheetBehavior = settler.behavior;
				drag.DragHelper dragHelper = sheetBehavior.i_2;
				// While the drag helper is still settling, the same target state is scheduled
				// again; once settling ends, the state is applied only when h is 2.
				if (dragHelper != null && dragHelper.settle()) {
					settler.schedule(settler.targetState);
				} else if (sheetBehavior.h == 2) {
					sheetBehavior.x(settler.targetState);
				}
				return;
			default:
				common.NetworkTask networkTask = (common.NetworkTask)this.target;
				// The listener is held weakly, so once it has been collected the network change is
				// ignored.
				stats.StatsListener statsListener = (stats.StatsListener)networkTask.listenerRef.get();
				if (statsListener != null) {
					int networkType = networkTask.monitor.currentType();
					stats.StatsTracker statsTracker = statsListener.stats;
					synchronized (statsTracker) {
						// Work happens only when the stored type is unset (0) or resetOnChange is
						// set, and then only if the type differs or no country is known yet.
						if (statsTracker.networkType == 0 || statsTracker.resetOnChange) {
							if (statsTracker.networkType != networkType || statsTracker.countryCode == null) {
								statsTracker.networkType = networkType;
								// Types 0, 1 and 8 are recorded without touching the estimate, the
								// report or the samples.
								if (networkType != 1 && networkType != 0 && networkType != 8) {
									if (statsTracker.countryCode == null) {
										Context context = statsTracker.context;
										String country;
										TelephonyManager manager;
										String iso;
										// Prefers the network country, falling back to the default locale
										if (context != null
												&& (manager = (TelephonyManager) context.getSystemService("phone")) != null
												&& !TextUtils.isEmpty(iso = manager.getNetworkCountryIso())) {
											country = strings.Strings.normalize(iso);
										} else {
											country = strings.Strings.normalize(Locale.getDefault().getCountry());
										}
										statsTracker.countryCode = country;
									}

									// The new estimate is stored before reporting, so the report
									// pairs it with the bytes sampled under the previous type.
									statsTracker.estimate = statsTracker.initialEstimate(networkType);
									statsTracker.clock.getClass();
									long elapsedRealTimeMs = SystemClock.elapsedRealtime();
									int totalElapsedMs = 0;
									// Elapsed time counts only while transfers are active: with
									// sampleStartMs 10000, a clock reading of 12500 and
									// activeCount 2, the report carries 2500 ms, and otherwise 0.
									if (statsTracker.activeCount > 0) {
										totalElapsedMs = (int)(elapsedRealTimeMs - statsTracker.sampleStartMs);
									}

									statsTracker.report(statsTracker.sampleBytes, statsTracker.estimate, totalElapsedMs);
									// After the report, the sample restarts at the current time
									// with zero bytes, and the window is emptied with lastIndex -1
									// and zero weight.
									statsTracker.sampleStartMs = elapsedRealTimeMs;
									statsTracker.sampleBytes = 0L;
									statsTracker.totalBytes = 0L;
									statsTracker.totalElapsedMs = 0L;
									stats.SampleWindow sampleWindow = statsTracker.samples;
									sampleWindow.entries.clear();
									sampleWindow.lastIndex = -1;
									sampleWindow.count = 0;
									sampleWindow.totalWeight = 0;
								}
							}
						}
					}
				}
				return;
		}
	}

	/**
	 * Loads emoji font data for the target and reports the result through its load callback, read
	 * under lock d; the success path and the failure path both end by calling b.
	 */
	private final void loadEmojiFonts() {
		androidx.emoji2.text.s_2 emojiCompat = (androidx.emoji2.text.s_2)this.target;
		synchronized (emojiCompat.d) {
			// With no callback registered, nothing is loaded.
			if (emojiCompat.h == null) {
				return;
			}
		}

		try {
			fonts.FontResult fontsResult = emojiCompat.c();
			int fetchResult = fontsResult.resultCode;
			if (fetchResult == 2) {
				// Only acquires and releases the lock
				synchronized (emojiCompat.d) {
				}
			}

			// Any nonzero result code becomes a RuntimeException, which the outer catch turns into
			// onFailed.
			if (fetchResult != 0) {
				throw new RuntimeException("fetchFonts result is not OK. (" + fetchResult + ")");
			} else {
				androidx.biometric.u_2 metadataRepo;
				try {
					// Two trace sections nest here; each exit, normal or thrown, ends the inner
					// section before the outer one, so begin and end calls stay balanced.
					Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
					tasks.Task resourcesLoader = emojiCompat.c;
					Context context = emojiCompat.a;
					resourcesLoader.getClass();
					Typeface typeface = fontloading.TypefaceFactory.impl.createTypeface(context, new fonts.FontResult[]{fontsResult}, Typeface.NORMAL);
					MappedByteBuffer buffer = buffers.BufferUtils.mapFile(emojiCompat.a, fontsResult.source);
					// A file that cannot be mapped or a missing typeface counts as a load failure.
					if (buffer == null || typeface == null) {
						throw new RuntimeException("Unable to open file.");
					}

					try {
						Trace.beginSection("EmojiCompat.MetadataRepo.create");
						metadataRepo = new androidx.biometric.u_2(typeface, com.bumptech.glide.c_2.A(buffer));
					} catch (Throwable throwable) {
						Trace.endSection();
						throw throwable;
					}

					Trace.endSection();
				} catch (Throwable throwable) {
					Trace.endSection();
					throw throwable;
				}

				Trace.endSection();

				// The callback is read under lock d, so a callback cleared concurrently is not
				// invoked.
				synchronized (emojiCompat.d) {
					callbacks.LoadCallback loadCallback = emojiCompat.h;
					if (loadCallback != null) {
						loadCallback.onLoaded(metadataRepo);
					}
				}

				emojiCompat.b();
			}
		} catch (Throwable error) {

			// Failures from any step of the try block, including onLoaded itself, are reported
			// here.
			synchronized (emojiCompat.d) {
				callbacks.LoadCallback loadCallback = emojiCompat.h;
				if (loadCallback != null) {
					loadCallback.onFailed(error);
				}
			}

			emojiCompat.b();
		}
	}
}
