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

/**
 * Runs one of many small actions chosen by type. The class of target must match the case for that
 * type, or the cast throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
	public final int type;
	public final Object target;

	// Constructeur pour type = 26
	public ActionRunnable(functions.Action delegate) {
		this.type = 26;
		this.target = (lambdas.LambdaBase) delegate;
	}

	// Constructeur qui stocke la cible et prépare le runnable
	public ActionRunnable(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void run() {
		// Any type outside 0 to 28 falls to the default case, which treats target as a
		// NetworkTask.
		switch (this.type) {
			case 0:
				CancelableTask cancelableTask = (CancelableTask)this.target;
				// The canceled flag makes this run at most once. A second post finds it set and
				// does nothing.
				if (!cancelableTask.canceled) {
					Player player = cancelableTask.listener;
					// With no listener, the task is still removed from its owner and marked
					// canceled.
					if (player != null) {
						player.removeEventListener(cancelableTask.scheduler);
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
				compat.CompatActivity jInstance = (compat.CompatActivity)this.target;
				jInstance.invalidateOptionsMenu();
				return;
			case 3:
				androidx.activity.l_2 lInstance = (androidx.activity.l_2)this.target;
				Runnable ml = lInstance.l;
				if (ml != null) {
					ml.run();
					// Cleared after running, so a later post does nothing.
					lInstance.l = null;
				}
				return;
			case 4:
				androidx.activity.n_2 nInstance = (androidx.activity.n_2)this.target;
				androidx.activity.n_2.a(nInstance);
				return;
			case 5:
				this.loadEmojiFonts();
				return;
			case 6:
				androidx.fragment.app.y_2 yInstance = (androidx.fragment.app.y_2)this.target;
				z0_2 zb = yInstance.Z;
				Bundle sa = yInstance.n;
				zb.p.i(sa);
				// Dropped after handing it on, so the same bundle is never applied twice.
				yInstance.n = null;
				return;
			case 7:
				androidx.lifecycle.d0_2 lifecycleOwner = (androidx.lifecycle.d0_2)this.target;
				androidx.lifecycle.u_2 qInstance = lifecycleOwner.p;
				if (lifecycleOwner.l == 0) {
					lifecycleOwner.m = true;
					qInstance.d(androidx.lifecycle.m_2.ON_PAUSE);
				}

				// ON_STOP needs m, which the block above sets just before ON_PAUSE. When both
				// counters are zero, pause is therefore sent before stop.
				if (lifecycleOwner.i_2 == 0 && lifecycleOwner.m) {
					qInstance.d(androidx.lifecycle.m_2.ON_STOP);
					lifecycleOwner.n = true;
				}
				return;
			case 8:
				Activity activity = (Activity)this.target;
				if (!activity.isFinishing()) {
					Handler handler = recreation.ActivityRecreator.mainHandler;
					Method method = recreation.ActivityRecreator.relaunchMethod;
					int ix = Build.VERSION.SDK_INT;
					// On API 28 and up a plain recreate is used with no reflection.
					if (ix >= 28) {
						activity.recreate();
					} else {
						// Any missing reflection piece or failure falls back to a plain recreate
						if ((ix != 26 && ix != 27 || method != null) && (recreation.ActivityRecreator.stopMethod != null || recreation.ActivityRecreator.stopMethodCompat != null)) {
							try {
								Object object1 = recreation.ActivityRecreator.tokenField.get(activity);
								if (object1 != null) {
									Object object2 = recreation.ActivityRecreator.mainThreadField.get(activity);
									if (object2 != null) {
										Application ar = activity.getApplication();
										recreation.RecreationCallbacks lifecycleCallbacks = new recreation.RecreationCallbacks(activity);
										ar.registerActivityLifecycleCallbacks(lifecycleCallbacks);
										// Posted before the relaunch, so the callbacks are
										// registered and handed the token first.
										handler.post(new runnables.ArgsRunnable(lifecycleCallbacks, object1, 2));
										// Only API 26 and 27 relaunch through the reflected
										// method; lower levels recreate with the callbacks
										// attached.
										boolean flag1 = ix == 26 || ix == 27;

										try {
											if (flag1) {
												// The argument count and order must match the
												// reflected method's signature.
												method.invoke(object2, object1, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
											} else {
												activity.recreate();
											}
										} finally {
											// Unregistering is posted even if the relaunch throws.
											// The outer catch then falls through to a plain
											// recreate.
											handler.post(new runnables.ArgsRunnable(ar, lifecycleCallbacks, 3));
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
				app.dispatch.DelegatingCallback bInstance = (app.dispatch.DelegatingCallback)this.target;
				bInstance.finishBatch();
				return;
			case 10:
				utils.Ticker cInstance = (utils.Ticker)this.target;
				tracking.Tracker tracker = cInstance.tracker;
				// Throws here when tracker is null, before the try, so that failure is not
				// swallowed.
				tracker.getClass();

				try {
					long millis = System.currentTimeMillis();
					VideoActivity videoActivity = (VideoActivity)tracker.activity;
					if (videoActivity != null) {
						videoActivity.onTimeUpdate(millis);
					}
				} catch (Exception ignored) {
				}

				return;
			case 11:
				widgets.SizeTarget sInstance = (widgets.SizeTarget)this.target;
				final long fileSize = utils.FileSizes.size(paths.AppPaths.root());
				final String fileSizeStr;
				// Zero or negative sizes show the "none" string, which also keeps log10 away from
				// non-positive input.
				if (fileSize <= 0L) {
					fileSizeStr = utils.ResUtil.getString(R.string.none);
				} else {
					final String[] size = new String[]{"bytes", "KB", "MB", "GB", "TB"};
					// Example: 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06, so group 1, and
					// 1536/1024 = "1.5 KB". Sizes below 1024 stay in bytes, e.g. "1,023 bytes".
					double digitGroups = Math.log10((double)fileSize) / Math.log10(1024d);
					DecimalFormat df = new DecimalFormat("#,##0.#");
					String number = df.format((double)fileSize / Math.pow(1024d, (int) digitGroups));
					fileSizeStr = number + " " + size[(int) digitGroups];
				}

				// The size is computed here and delivered through App.post.
				App.post(new ValueRunnable(sInstance, fileSizeStr, 5));
				return;
			case 12:
				utils.RefreshTask dInstance = (utils.RefreshTask)this.target;
				utils.RefreshTask.execute(dInstance);
				return;
			case 13:
				history.HistoryCallback callback = (history.HistoryCallback)this.target;
				HistoryActivity fInstance = (HistoryActivity)callback.activity;
				fInstance.binding.header.setItems(fInstance.adapter.getItems(), true);
				fInstance.binding.recycler.i0(0);
				return;
			case 14:
				DefaultTimeBar dInstance2 = (DefaultTimeBar)this.target;
				dInstance2.d(false);
				return;
			case 15:
				controls.Controller hInstance = (controls.Controller)this.target;
				hInstance.sync();
				return;
			case 16:
				PlayerView pInstance = (PlayerView)this.target;
				pInstance.invalidate();
				return;
			case 17:
				counters.Countdown eInstance = (counters.Countdown)this.target;
				synchronized (eInstance.lock) {
					IllegalStateException exception1;
					// After shutdown, decrements are ignored.
					if (!eInstance.shutdown) {
						--eInstance.pendingCount;
						// Reaching exactly zero completes. Going below zero records an
						// IllegalStateException instead of completing.
						if (eInstance.pendingCount <= 0L) {
							if (eInstance.pendingCount < 0L) {
								exception1 = new IllegalStateException();
								synchronized (eInstance.lock) {
									eInstance.error = exception1;
								}
							} else {
								eInstance.complete();
							}
						}
					}
				}
				return;
			case 18:
				app.dispatch.DelegatingCallback oInstance = (app.dispatch.DelegatingCallback)this.target;
				BarcodeView barcodeView = (BarcodeView)oInstance.target;
				barcode.BarcodeViews.apply(barcodeView);
				return;
			case 19:
				Config config = (Config)this.target;
				tracking.Tracker.showNotice(config.getNotice());
				return;
			case 20:
				scheduling.ScheduleHandle scheduleHandle = (scheduling.ScheduleHandle)this.target;
				scheduling.Scheduler scheduler = scheduleHandle.scheduler;
				// Cleared before dispatch so dispatch can schedule a new run.
				scheduler.scheduled = false;
				scheduler.dispatch();
				return;
			case 21:
				HandlerThread handlerThread = (HandlerThread)this.target;
				handlerThread.quit();
				return;
			case 22:
				refs.Ref id = (refs.Ref)this.target;
				registry.Registry control = (registry.Registry)id.value;
				// Every entry is visited before the maps are cleared. Clearing first would leave
				// nothing to visit.
				control.entries.values().forEach(new widgets.EntryAction(13));
				control.primary.clear();
				control.secondary.clear();
				control.entries.clear();
				control.pending.clear();
				control.current = null;
				return;
			case 23:
				loaders.Loader inputStream = (loaders.Loader)this.target;
				inputStream.release();
				return;
			case 24:
				ByteArrayInputStream inputStream2 = (ByteArrayInputStream)this.target;
				streams.StreamUtils.close(inputStream2);
				return;
			case 25:
				media.MediaTask mediaTask = (media.MediaTask)this.target;
				mediaTask.cancel();
				return;
			case 26:
				lambdas.LambdaBase delegate = (lambdas.LambdaBase)this.target;
				((functions.Action) delegate).invoke();
				return;
			case 27:
				panels.PanelHandle panelHandle = (panels.PanelHandle)this.target;
				// Does nothing while the panel's options are disabled.
				if (panelHandle.options.enabled) {
					panelHandle.panel.view.f0(3, false);
				}
				return;
			case 28:
				sidesheet.StateSettler settler = (sidesheet.StateSettler)this.target;
				// Reset first so schedule can post this settler again.
				settler.posted = false;
				SideSheetBehavior sheetBehavior = (SideSheetBehavior)settler.behavior;
				drag.DragHelper dragHelper = sheetBehavior.i_2;
				// Keeps rescheduling while the drag helper is still settling. Otherwise, when h is
				// 2, the target state is applied directly.
				if (dragHelper != null && dragHelper.settle()) {
					settler.schedule(settler.targetState);
				} else if (sheetBehavior.h == 2) {
					sheetBehavior.x(settler.targetState);
				}
				return;
			default:
				common.NetworkTask networkTask = (common.NetworkTask)this.target;
				stats.StatsListener sendback = (stats.StatsListener)networkTask.listenerRef.get();
				// A null from listenerRef means nobody is listening, so no statistics change.
				if (sendback != null) {
					int networkType = networkTask.monitor.currentType();
					stats.StatsTracker callbackState = sendback.stats;
					synchronized (callbackState) {
						// Acts only when no type is recorded yet or resetOnChange is set, and only
						// when the type changed or the country is still unknown.
						if (callbackState.networkType == 0 || callbackState.resetOnChange) {
							if (callbackState.networkType != networkType || callbackState.countryCode == null) {
								callbackState.networkType = networkType;
								// Types 0, 1 and 8 are stored but skip the country lookup and the
								// sample reset.
								if (networkType != 1 && networkType != 0 && networkType != 8) {
									// The country is resolved once and then kept.
									if (callbackState.countryCode == null) {
										Context context = callbackState.context;
										String tag = common.CommonUtils.tag;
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
										callbackState.countryCode = country;
									}

									callbackState.estimate = callbackState.initialEstimate(networkType);
									callbackState.clock.getClass();
									long elapsedRealTimeMs = SystemClock.elapsedRealtime();
									int totalElapsedMs = 0;
									// With no active transfer, the reported elapsed time is 0.
									if (callbackState.activeCount > 0) {
										totalElapsedMs = (int)(elapsedRealTimeMs - callbackState.sampleStartMs);
									}

									callbackState.report(callbackState.sampleBytes, callbackState.estimate, totalElapsedMs);
									callbackState.sampleStartMs = elapsedRealTimeMs;
									callbackState.sampleBytes = 0L;
									callbackState.totalBytes = 0L;
									callbackState.totalElapsedMs = 0L;
									stats.SampleWindow panelData = callbackState.samples;
									panelData.entries.clear();
									// An index of -1 with count 0 marks the sample window as
									// empty.
									panelData.lastIndex = -1;
									panelData.count = 0;
									panelData.totalWeight = 0;
								}
							}
						}
					}
				}
				return;
		}
	}

	private final void loadEmojiFonts() {
		androidx.emoji2.text.s_2 emojiCompat = (androidx.emoji2.text.s_2)this.target;
		Object lock = emojiCompat.d;
		synchronized (lock) {
			// Without a load callback there is no one to notify, so nothing is loaded.
			if (emojiCompat.h == null) {
				return;
			}
		}

		try {
			fonts.FontResult fontsResult = emojiCompat.c();
			int fetchResult = fontsResult.resultCode;
			if (fetchResult == 2) {
				Object waitLock = emojiCompat.d;
				// Only acquires and releases the lock
				synchronized (waitLock) {
				}
			}

			// Any non-zero result becomes an exception and takes the onFailed path below.
			if (fetchResult != 0) {
				throw new RuntimeException("fetchFonts result is not OK. (" + fetchResult + ")");
			} else {
				androidx.biometric.u_2 loaderRepo;
				try {
					Method m = tracing.TraceSupport.traceMethod;
					Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
					tasks.Task resourcesLoader = emojiCompat.c;
					Context context = emojiCompat.a;
					resourcesLoader.getClass();
					fonts.FontResult[] fontsResultArray = {fontsResult};
					Typeface typeface = fontloading.TypefaceFactory.impl.createTypeface(context, fontsResultArray, 0);
					MappedByteBuffer buffer = buffers.BufferUtils.mapFile(emojiCompat.a, fontsResult.source);
					// A missing buffer or typeface also ends in onFailed.
					if (buffer == null || typeface == null) {
						throw new RuntimeException("Unable to open file.");
					}

					try {
						Trace.beginSection("EmojiCompat.MetadataRepo.create");
						loaderRepo = new androidx.biometric.u_2(typeface, com.bumptech.glide.c_2.A(buffer));
					} catch (Throwable throwable) {
						Method m1 = tracing.TraceSupport.traceMethod;
						Trace.endSection();
						throw throwable;
					}

					Trace.endSection();
				} catch (Throwable throwable) {
					Method m2 = tracing.TraceSupport.traceMethod;
					Trace.endSection();
					throw throwable;
				}

				Trace.endSection();

				Object callbackLock = emojiCompat.d;
				// The callback is read and called under the same lock that guards it.
				synchronized (callbackLock) {
					callbacks.LoadCallback loadCallback = emojiCompat.h;
					if (loadCallback != null) {
						loadCallback.onLoaded(loaderRepo);
					}
				}

				// b() runs on both the success and the failure path.
				emojiCompat.b();
			}
		} catch (Throwable error) {

			synchronized (emojiCompat.d) {
				callbacks.LoadCallback state = emojiCompat.h;
				if (state != null) {
					state.onFailed(error);
				}
			}

			emojiCompat.b();
		}
	}
}
