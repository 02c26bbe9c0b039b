/*
 * Runs the About screen, which shows the app's version and build, checks a fixed HTTPS address for
 * update metadata, downloads the package and starts the system installer. fetchUpdateInfo reads
 * and checks the JSON metadata into an UpdateInfo. downloadUpdate streams the package into a
 * temporary file while hashing it, then checks the hash, package name and version before renaming
 * the file to its final .apk name. installApk passes that file to the installer through a
 * FileProvider URI. setCheckingState switches the button and status texts while a check runs. The
 * network methods block, so callers must keep them off the main thread.
 */
package talrotor.recharge;

import android.content.pm.PackageManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.WeakHashMap;

import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.AboutClickListener;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.AnimationUtil;
import kotlin.collections.ArraysKt;
import unnamed.BaseActivity;
import kotlin.text.Charsets;
import unnamed.CloseUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.InsetsHelper;
import unnamed.RechargeLayoutBinding;
import unnamed.Requirements;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.StringUtils2;
import unnamed.UpdateInfo;
import unnamed.UpdateInstallListener;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import kotlin.Result.Failure;

public final class AboutActivity extends BaseActivity {
	/**
	 * Set in onCreate; every later access first checks it for null and throws through Intrinsics
	 * if it is still unset.
	 */
	public RechargeLayoutBinding binding;
	public UpdateInfo updateInfo;
	public File updateFile;
	public boolean busy;
	public final ActivityResultLauncher resultLauncher;

	public AboutActivity() {
		super();
		// Registering in the constructor meets the ActivityResult rule that launchers exist before
		// the activity reaches STARTED; registering later, for example in a click handler, would
		// throw.
		ActivityResultContract contract = new ActivityResultContracts.StartActivityForResult();
		this.resultLauncher = registerForResult(new UpdateInstallListener(this), contract);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Kept only so translate can be called on the singleton further down.
		WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
		super.onCreate(bundle);
		LayoutInflater inflater = getLayoutInflater();
		View guiSettings = inflater.inflate(R.layout.recharge_layout, null, false);
		// Each step stores the ID it is about to look up, so if a lookup returns null the loop
		// falls through to the throw at the end with the name of the first missing view.
		int missingId = R.id.body_container;
		ImageView backArrow = (ImageView) ViewFinder.findView(guiSettings, R.id.body_container);
		if (backArrow != null) {
			missingId = R.id.button_container;
			MaterialButton flightView = (MaterialButton) ViewFinder.findView(guiSettings, R.id.button_container);
			if (flightView != null) {
				missingId = R.id.empty_state;
				TextView editText = (TextView) ViewFinder.findView(guiSettings, R.id.empty_state);
				if (editText != null) {
					missingId = R.id.error_card;
					MaterialCardView loadOutageImages = (MaterialCardView) ViewFinder.findView(guiSettings, R.id.error_card);
					if (loadOutageImages != null) {
						missingId = R.id.error_layout;
						MaterialCardView startScreen = (MaterialCardView) ViewFinder.findView(guiSettings, R.id.error_layout);
						if (startScreen != null) {
							missingId = R.id.error_text;
							TextView emailUsertext = (TextView) ViewFinder.findView(guiSettings, R.id.error_text);
							if (emailUsertext != null) {
								missingId = R.id.footer_layout;
								MaterialCardView transView = (MaterialCardView) ViewFinder.findView(guiSettings, R.id.footer_layout);
								if (transView != null) {
									missingId = R.id.input_container;
									MaterialCardView terminalColField = (MaterialCardView) ViewFinder.findView(guiSettings, R.id.input_container);
									if (terminalColField != null) {
										missingId = R.id.input_edit_text;
										LinearLayout loadingBar = (LinearLayout) ViewFinder.findView(guiSettings, R.id.input_edit_text);
										if (loadingBar != null) {
											missingId = R.id.input_layout;
											MaterialButton customerIdInput = (MaterialButton) ViewFinder.findView(guiSettings, R.id.input_layout);
											if (customerIdInput != null) {
												missingId = R.id.network_service_layout;
												ProgressBar progressBar2 = (ProgressBar) ViewFinder.findView(guiSettings, R.id.network_service_layout);
												if (progressBar2 != null) {
													missingId = R.id.offer_container;
													if ((MaterialCardView) ViewFinder.findView(guiSettings, R.id.offer_container) != null) {
														missingId = R.id.scroll_view;
														TextView helpText = (TextView) ViewFinder.findView(guiSettings, R.id.scroll_view);
														if (helpText != null) {
															missingId = R.id.subtitle_text;
															TextView versionNameText = (TextView) ViewFinder.findView(guiSettings, R.id.subtitle_text);
															if (versionNameText != null) {
																ConstraintLayout constraintLayout = (ConstraintLayout) guiSettings;
																// The binding gets the root and all thirteen views
																// found above, in this order; its field names do not
																// match the layout IDs, so later code refers to
																// views by the binding's names.
																this.binding = new RechargeLayoutBinding(constraintLayout, backArrow, flightView, editText, loadOutageImages, startScreen, emailUsertext, transView, terminalColField, loadingBar, customerIdInput, progressBar2, helpText, versionNameText);
																setContentView(constraintLayout);
																RechargeLayoutBinding rechargeLayoutBinding = this.binding;
																if (rechargeLayoutBinding == null) {
																	// This call always throws, so the null assignment
																	// after it is never reached; the same pattern
																	// repeats wherever binding is read.
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding = null;
																}
																LinearLayout linearRoot = rechargeLayoutBinding.contentLayout;
																UpdateInstallListener listener = new UpdateInstallListener(this);
																WeakHashMap tagMap = ViewTagStore.tagMap;
																// The insets listener goes on the binding's
																// contentLayout, not on the root passed to
																// setContentView.
																InsetsHelper.setApplyInsetsListener(linearRoot, listener);
																RechargeLayoutBinding rechargeLayoutBinding2 = this.binding;
																if (rechargeLayoutBinding2 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding2 = null;
																}
																TextView tvTitleSimple = rechargeLayoutBinding2.titleText;
																Context context = WalletHubClient.appContext;
																// The English literal is the fallback when no
																// application context has been stored yet or
																// translate returns null; the same fallback pattern
																// is used for every shown text.
																String str2 = "Version 1.3.27";
																if (context != null) {
																	String strTranslate = walletHubClient.translate(context, "Version 1.3.27");
																	if (strTranslate != null) {
																		str2 = strTranslate;
																	}
																}
																tvTitleSimple.setText(str2);
																RechargeLayoutBinding rechargeLayoutBinding3 = this.binding;
																if (rechargeLayoutBinding3 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding3 = null;
																}
																TextView tvTitleSimple2 = rechargeLayoutBinding3.subtitleText;
																WalletHubClient walletHubClient2 = WalletHubClient.INSTANCE;
																Context context2 = WalletHubClient.appContext;
																// The build number 130 shown here is also the floor
																// that downloadUpdate requires a downloaded version
																// to exceed.
																String str3 = "Build 130  •  Android 7.0 and above";
																if (context2 != null) {
																	String strTranslate2 = walletHubClient2.translate(context2, "Build 130  •  Android 7.0 and above");
																	if (strTranslate2 != null) {
																		str3 = strTranslate2;
																	}
																}
																tvTitleSimple2.setText(str3);
																RechargeLayoutBinding rechargeLayoutBinding4 = this.binding;
																if (rechargeLayoutBinding4 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding4 = null;
																}
																// Each view gets an AboutClickListener with its own
																// index from 0 to 6, and the listener picks its
																// action by that number, so indexes must stay unique
																// across views.
																rechargeLayoutBinding4.imageView.setOnClickListener(new AboutClickListener(this, 5));
																RechargeLayoutBinding rechargeLayoutBinding5 = this.binding;
																if (rechargeLayoutBinding5 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding5 = null;
																}
																((MaterialButton) rechargeLayoutBinding5.inputEditText).setOnClickListener(new AboutClickListener(this, 6));
																RechargeLayoutBinding rechargeLayoutBinding6 = this.binding;
																if (rechargeLayoutBinding6 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding6 = null;
																}
																((MaterialButton) rechargeLayoutBinding6.footerLayout).setOnClickListener(new AboutClickListener(this, 0));
																RechargeLayoutBinding rechargeLayoutBinding7 = this.binding;
																if (rechargeLayoutBinding7 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding7 = null;
																}
																((MaterialCardView) rechargeLayoutBinding7.buttonsLayout).setOnClickListener(new AboutClickListener(this, 1));
																RechargeLayoutBinding rechargeLayoutBinding8 = this.binding;
																if (rechargeLayoutBinding8 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding8 = null;
																}
																((MaterialCardView) rechargeLayoutBinding8.recyclerView).setOnClickListener(new AboutClickListener(this, 2));
																RechargeLayoutBinding rechargeLayoutBinding9 = this.binding;
																if (rechargeLayoutBinding9 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																	rechargeLayoutBinding9 = null;
																}
																((MaterialCardView) rechargeLayoutBinding9.loadingRows).setOnClickListener(new AboutClickListener(this, 3));
																RechargeLayoutBinding rechargeLayoutBinding10 = this.binding;
																if (rechargeLayoutBinding10 == null) {
																	Intrinsics.throwUninitializedPropertyAccessException("binding");
																} else {
																	rechargeLayoutBinding = rechargeLayoutBinding10;
																}
																((MaterialCardView) rechargeLayoutBinding.scrollView).setOnClickListener(new AboutClickListener(this, 4));
																return;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a required view lookup returns null; the resource name makes the
		// missing ID readable in the crash message.
		Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(guiSettings.getResources().getResourceName(missingId)));
	}

	/**
	 * Blocks on network and disk. Returns the verified .apk file, or goes to Requirements.fail for
	 * a hash, package, version or rename mismatch. Network, size and I/O errors leave as
	 * exceptions.
	 */
	public final File downloadUpdate(UpdateInfo updateInfo) {
		try {
			// Files live in the app's external files directory, under an "updates" subfolder;
			// mkdirs is harmless when the folder already exists.
			File file = new File(getExternalFilesDir(null), "updates");
			file.mkdirs();
			// For versionCode 131 the temporary file is Demo-Wallet-131.download and the final
			// file is Demo-Wallet-131.apk, so each version has its own pair of names.
			File file2 = new File(file, "Demo-Wallet-" + updateInfo.versionCode + ".download");
			File file3 = new File(file, "Demo-Wallet-" + updateInfo.versionCode + ".apk");
			// Removes a partial file left by an earlier failed attempt before a new write starts.
			file2.delete();
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			URLConnection uRLConnection = new URL(updateInfo.apkUrl).openConnection();
			HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnection;
			httpURLConnection.setConnectTimeout(15000);
			httpURLConnection.setReadTimeout(30000);
			// Redirects are not followed, so a 3xx answer fails the 200 check below, and the bytes
			// can only come from the URL that isTrustedUrl accepted.
			httpURLConnection.setInstanceFollowRedirects(false);
			httpURLConnection.setRequestProperty("Accept", "application/vnd.android.package-archive");
			InputStream inputStream;
			long contentLengthLong;
			try {
				if (httpURLConnection.getResponseCode() != 200) {
					throw new IllegalArgumentException("Download server error " + httpURLConnection.getResponseCode());
				}
				contentLengthLong = httpURLConnection.getContentLengthLong();
				// Accepts a declared length from 1 to 100,000,000 bytes. A missing length (-1) or
				// zero is rejected, and 100,000,001 is the first size refused.
				if (1 > contentLengthLong || contentLengthLong >= 100000001) {
					throw new IllegalArgumentException("Invalid update file size");
				}
				inputStream = httpURLConnection.getInputStream();
			} catch (Throwable th5) {
				// Disconnects right away on a bad status or size, because the finally below only
				// covers the later streaming block.
				httpURLConnection.disconnect();
				throw th5;
			}
			try {
				try {
					FileOutputStream fileOutputStream = new FileOutputStream(file2);
					try {
						byte[] buffer = new byte[8192];
						long totalLength = 0;
						// Reads in 8 KB chunks; each chunk goes into the digest and the file in
						// the same order, so the hash covers exactly the bytes written.
						while (true) {
							int bytesRead = inputStream.read(buffer);
							if (bytesRead < 0) {
								break;
							}
							totalLength += (long) bytesRead;
							// Limits the actual bytes received, not only the header, so a server
							// that sends more than it declared is stopped once the total passes
							// 100,000,000.
							if (totalLength > 100000000) {
								throw new IllegalArgumentException("Update file is too large");
							}
							messageDigest.update(buffer, 0, bytesRead);
							fileOutputStream.write(buffer, 0, bytesRead);
						}
						// A short read, for example 4,000,000 bytes when 5,000,000 were declared,
						// throws here before any hashing or package checks run.
						if (totalLength != contentLengthLong) {
							throw new IllegalArgumentException("Update download was incomplete");
						}
					} catch (Throwable th) {
						CloseUtils.closeFinally(fileOutputStream, th);
						throw th;
					}
					fileOutputStream.close();
				} catch (Throwable th3) {
					CloseUtils.closeFinally(inputStream, th3);
					throw th3;
				}
				inputStream.close();
			} finally {
				httpURLConnection.disconnect();
			}
			// The digest is taken only after the streams close and the length matches, so the hash
			// describes the complete file.
			byte[] digestBytes = messageDigest.digest();
			// The downloaded package must match the published checksum before it is checked further
			if (ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", new ActionDispatcher(0)).equals(updateInfo.sha256)) {
				// API 33 and later need the PackageInfoFlags overload; older versions take a plain
				// int flag of 0.
				PackageInfo packageArchiveInfo = Build.VERSION.SDK_INT >= 33 ? getPackageManager().getPackageArchiveInfo(file2.getPath(), PackageManager.PackageInfoFlags.of(0)) : getPackageManager().getPackageArchiveInfo(file2.getPath(), 0);
				// A null archive info, meaning the file did not parse as a package, compares as
				// null and fails just like a different package name.
				if (Intrinsics.areEqual(packageArchiveInfo != null ? packageArchiveInfo.packageName : null, getPackageName())) {
					// From API 28 the long version code is read. On older versions the int
					// versionCode field is used, and the if above has ruled out null.
					long longVersionCode = Build.VERSION.SDK_INT >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
					// The package must match the advertised versionCode exactly and be newer than
					// build 130. With versionCode 131 an archive of 131 passes, while 130 or 132
					// fails.
					if (longVersionCode == ((long) updateInfo.versionCode) && longVersionCode > 130L) {
						// Clears an older file of the same name so renameTo has a free target.
						file3.delete();
						if (file2.renameTo(file3)) {
							return file3;
						}
						Requirements.fail("Could not prepare update installer");
						return null;
					}
					Requirements.fail("Downloaded update version does not match");
					return null;
				}
				Requirements.fail("Downloaded file is not Demo Wallet");
				return null;
			}
			Requirements.fail("Update security verification failed");
			return null;
		} catch (Throwable th) {
			// Rethrows the original exception unchanged, checked or not, rather than wrapping it.
			throw sneakyThrow(th);
		}
	}

	/**
	 * Does nothing when the argument is not an existing regular file, for example after a failed
	 * download.
	 */
	public final void installApk(File file) {
		Uri uri;
		if (!file.isFile()) {
			return;
		}
		// The authority is the package name plus ".fileprovider", which must match the provider
		// declared in the manifest, or getUriForFile throws.
		uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// 268435457 combines FLAG_ACTIVITY_NEW_TASK with FLAG_GRANT_READ_URI_PERMISSION, so the
		// installer can read the content URI.
		intent.addFlags(268435457);
		startActivity(intent);
	}

	/**
	 * Visibility 0 and 8 are VISIBLE and GONE. Passing false only hides the progress bar and
	 * restores the button; the status texts and footer button changed below are not put back here.
	 */
	public final void setCheckingState(boolean checking) {
		RechargeLayoutBinding rechargeLayoutBinding = this.binding;
		RechargeLayoutBinding rechargeLayoutBinding2 = null;
		if (rechargeLayoutBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			rechargeLayoutBinding = null;
		}
		((ProgressBar) rechargeLayoutBinding.inputLayout).setVisibility(checking ? 0 : 8);
		RechargeLayoutBinding rechargeLayoutBinding3 = this.binding;
		if (rechargeLayoutBinding3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			rechargeLayoutBinding3 = null;
		}
		((MaterialButton) rechargeLayoutBinding3.inputEditText).setEnabled(!checking);
		RechargeLayoutBinding rechargeLayoutBinding4 = this.binding;
		if (rechargeLayoutBinding4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			rechargeLayoutBinding4 = null;
		}
		MaterialButton materialButton = (MaterialButton) rechargeLayoutBinding4.inputEditText;
		WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
		Context context = WalletHubClient.appContext;
		String strTranslate = checking ? "Checking official server..." : "Check for update";
		if (context != null) {
			String strTranslate2 = walletHubClient.translate(context, strTranslate);
			if (strTranslate2 != null) {
				strTranslate = strTranslate2;
			}
		}
		materialButton.setText(strTranslate);
		if (checking) {
			RechargeLayoutBinding rechargeLayoutBinding5 = this.binding;
			if (rechargeLayoutBinding5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				rechargeLayoutBinding5 = null;
			}
			// The binding's rootView field holds a TextView here, so the cast must follow any
			// change to the binding's field order.
			TextView textView = (TextView) rechargeLayoutBinding5.rootView;
			WalletHubClient walletHubClient2 = WalletHubClient.INSTANCE;
			Context context2 = WalletHubClient.appContext;
			String strTranslate3 = "Checking for updates";
			if (context2 != null) {
				String strTranslate4 = walletHubClient2.translate(context2, "Checking for updates");
				if (strTranslate4 != null) {
					strTranslate3 = strTranslate4;
				}
			}
			textView.setText(strTranslate3);
			RechargeLayoutBinding rechargeLayoutBinding6 = this.binding;
			if (rechargeLayoutBinding6 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				rechargeLayoutBinding6 = null;
			}
			TextView textView2 = rechargeLayoutBinding6.errorText;
			WalletHubClient walletHubClient3 = WalletHubClient.INSTANCE;
			Context context3 = WalletHubClient.appContext;
			String strTranslate5 = "Please wait while we verify the latest secure release.";
			if (context3 != null) {
				String strTranslate6 = walletHubClient3.translate(context3, "Please wait while we verify the latest secure release.");
				if (strTranslate6 != null) {
					strTranslate5 = strTranslate6;
				}
			}
			textView2.setText(strTranslate5);
			RechargeLayoutBinding rechargeLayoutBinding7 = this.binding;
			if (rechargeLayoutBinding7 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			} else {
				rechargeLayoutBinding2 = rechargeLayoutBinding7;
			}
			((MaterialButton) rechargeLayoutBinding2.footerLayout).setVisibility(8);
		}
	}

	/**
	 * Blocks on network. Returns the parsed metadata, and the throw inside the try is rethrown
	 * unchanged by sneakyThrow.
	 */
	public static UpdateInfo fetchUpdateInfo() {
		try {
			URLConnection uRLConnection = new URL("https://updates.demowallet.example/downloads/demo-wallet-update.json").openConnection();
			HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnection;
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setConnectTimeout(10000);
			httpURLConnection.setReadTimeout(10000);
			httpURLConnection.setRequestProperty("Accept", "application/json");
			// no-cache asks caches along the way for a fresh copy, so a newly published version is
			// seen at once.
			httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
			try {
				if (httpURLConnection.getResponseCode() != 200) {
					throw new IllegalArgumentException(("Server error " + httpURLConnection.getResponseCode()).toString());
				}
				InputStream inputStream = httpURLConnection.getInputStream();
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
				String text;
				try {
					text = AnimationUtil.readText(bufferedReader);
				} catch (Throwable th) {
					CloseUtils.closeFinally(bufferedReader, th);
					throw th;
				}
				bufferedReader.close();
				// The whole body is read before its length is checked, so the limit rejects more
				// than 32,768 characters, not a larger download.
				boolean tooLarge = text.length() > 32768;
				if (tooLarge) {
					throw new IllegalArgumentException("Invalid update response".toString());
				}
				JSONObject jSONObject = new JSONObject(text);
				// A missing apkUrl falls back to the default package address; either way it must
				// pass isTrustedUrl before anything else is read.
				String apkUrl = jSONObject.optString("apkUrl", "https://updates.demowallet.example/downloads/Demo-Wallet.apk");
				if (!isTrustedUrl(apkUrl)) {
					throw new IllegalArgumentException("Update download address is not trusted".toString());
				}
				// versionCode is the only required key, and getInt throws a JSONException when it
				// is missing or not a number.
				int versionCode = jSONObject.getInt("versionCode");
				String versionName = jSONObject.optString("versionName", "New version");
				String releaseNotes = jSONObject.optString("releaseNotes", "Performance and security improvements.");
				String sha256 = jSONObject.optString("sha256", "");
				// Lowercased with Locale.ROOT so the comparison with the digest string in
				// downloadUpdate does not depend on the device locale or on how the server cased
				// the hex.
				String sha256Lower = sha256.toLowerCase(Locale.ROOT);
				return new UpdateInfo(versionCode, versionName, apkUrl, releaseNotes, sha256Lower);
			} finally {
				httpURLConnection.disconnect();
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	// Only HTTPS downloads below /downloads/ on the official host are accepted
	public static boolean isTrustedUrl(String str) {
		// Parse errors are caught into a Failure and treated as null, so bad input gives false
		// rather than an exception.
		Object parsed;
		try {
			parsed = Uri.parse(str);
		} catch (Throwable th) {
			parsed = new Failure(th);
		}
		Uri uri = (Uri) (parsed instanceof Failure ? null : parsed);
		if (uri == null) {
			return false;
		}
		if (StringUtils2.equalsIgnoreCaseNullSafe(uri.getScheme(), "https") && StringUtils2.equalsIgnoreCaseNullSafe(uri.getHost(), "updates.demowallet.example")) {
			String path = uri.getPath();
			// A URI with no path is checked as an empty string, so it fails the "/downloads/"
			// prefix test.
			return StringUtils2.startsWithOptionalCase(path == null ? "" : path, "/downloads/", false);
		}
		return false;
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original exception object is
		// thrown as is.
		throw (T) thrown;
	}

	public static final int ZERO_VALUE = 0;
}
