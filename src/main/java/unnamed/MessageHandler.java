/*
 * Handles one callback per mode: mode 0 takes a PushMessage and posts a single notification only
 * after app-state, permission and channel checks, logging the first reason it stops. Any other
 * mode takes a language code, applies it through the platform LocaleManager or the AppLocales
 * fallback, and then refreshes notifications. Both branches return ss4.a.
 */
package unnamed;

import android.app.LocaleManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import app.telnoro.MainActivity;

import java.util.Objects;

/**
 * Mode 0 posts a notification for a push message; any other mode applies an app language tag.
 */
public final class MessageHandler implements Invokable
{
	/**
	 * Source of the context and the inForeground flag; both branches of invoke read it.
	 */
	public final AppGraph host;
	public final int mode;

	public MessageHandler(AppGraph host, int mode)
	{
		this.mode = mode;
		this.host = host;
	}

	/**
	 * The form TtsVoiceInstaller builds for its own handler (mode 8, owner = the installer). It has
	 * no host; the installer keeps it and never invokes it.
	 */
	public MessageHandler(int mode, Object owner)
	{
		this.mode = mode;
		this.host = null;
	}

	/**
	 * The same as invoke(arg); the form in which the language sink (mode 1) is handed a code, e.g.
	 * the stored app-language code applied at start.
	 */
	public final Object update(Object arg)
	{
		return invoke(arg);
	}

	@Override
	public final Object invoke(Object arg)
	{
		switch (this.mode)
		{
			case 0: // push message
				var message = (PushMessage) arg;
				Context context = Objects.requireNonNull(this.host.context);
				PushNotifier notifications = new PushNotifier(context);
				message.getClass();
				boolean foregroundVisible = this.host.inForeground;
				boolean systemNotification = message.hasNotification;
				// The checks run in this order and stop at the first that applies: app in
				// foreground, message already carrying its own notification, POST_NOTIFICATIONS
				// not granted on API 33+, notifications turned off for the app.
				if (foregroundVisible)
				{
					Log.i("TelnoroPush", "skip=FOREGROUND");
				}
				else if (systemNotification)
				{
					Log.i("TelnoroPush", "skip=SYSTEM_NOTIFICATION");
				}
				else if (Build.VERSION.SDK_INT >= 33 &&
						  context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") !=
						  PackageManager.PERMISSION_GRANTED)
				{
					Log.i("TelnoroPush", "skip=NO_PERMISSION");
				}
				else
				{
					NotificationManager manager = context.getSystemService(NotificationManager.class);
					if (!manager.areNotificationsEnabled())
					{
						Log.i("TelnoroPush", "skip=NOTIFICATIONS_DISABLED");
					}
					else
					{
						// The message_sound preference, true when unset, selects the high channel,
						// and false selects the silent one; the channel must already exist, as
						// nothing here creates it.
						var channelId = !((SharedPreferences) ((ProfileStore) notifications.store)
								.primary).getBoolean("message_sound", true) ?
								"telnoro_messages_silent" :
								"telnoro_messages_high";
						NotificationChannel channel = manager.getNotificationChannel(channelId);
						if (channel == null)
						{
							Log.i("TelnoroPush", "skip=CHANNEL_MISSING");
						}
						else if (channel.getImportance() == 0)
						{
							Log.i("TelnoroPush", "skip=CHANNEL_DISABLED");
						}
						else
						{
							// All of the app's earlier notifications are cleared first, and the
							// post below always uses tag TelnoroPush with id 0.
							context.getSystemService(NotificationManager.class).cancelAll();
							Context localeContext = LocaleContexts.localized(context);
							localeContext.getClass();
							PendingIntent pendingIntent = PendingIntent.getActivity(context,
									0, new Intent(context, MainActivity.class).addFlags(67108864 | 603979776), 67108864 | 134217728);
							// The private builder shows full content; the public version, built
							// from the same inputs with VISIBILITY_PUBLIC, is what a secure lock
							// screen shows instead.
							var notification =
									PushNotifier.createBuilder(notifications, channelId, localeContext, pendingIntent).
											setVisibility(Notification.VISIBILITY_PRIVATE).
											setPublicVersion(PushNotifier.createBuilder(notifications, channelId, localeContext, pendingIntent).
													setVisibility(Notification.VISIBILITY_PUBLIC).
													build()).build();
							notification.getClass();
							manager.notify("TelnoroPush", 0, notification);
							Log.i("TelnoroPush", "notify posted id=0 channel=" + channelId);
						}
					}
				}
				return ss4.a;
			default: // language tag
				var localeCode = ((String) arg);
				// Only a bare pt is widened to pt-BR; every other code passes through unchanged,
				// so fr stays fr.
				if ("pt".equals(localeCode)) localeCode = "pt-BR";
				// On API 33+ the system LocaleManager stores the per-app locale; older releases go
				// through the AppLocales fallback.
				if (Build.VERSION.SDK_INT >= 33)
				{
					host.context.getSystemService(LocaleManager.class)
							.setApplicationLocales(LocaleList.forLanguageTags(localeCode));
				}
				else
				{
					var appCompatLocale = LocaleResult.fromTags(localeCode);
					SerialTaskQueue queue = AppLocales.taskQueue;
					Objects.requireNonNull(appCompatLocale);
					if (Build.VERSION.SDK_INT >= 33)
					{
						Object localeService = AppLocales.localeService();
						if (localeService != null)
						{
							LocaleManagerCalls.applyLocales(localeService,
									LocaleListCalls.forTags(appCompatLocale.impl.locales.toLanguageTags()));
						}
					}
					else if (!appCompatLocale.equals(AppLocales.requestedLocales))
					{
						// Reached only when the new locales differ from
						// AppLocales.requestedLocales, so repeating the current code changes
						// nothing; the lock makes the assignment and applyLocales one step for
						// other holders of localeLock.
						synchronized (AppLocales.localeLock)
						{
							AppLocales.requestedLocales = appCompatLocale;
							AppLocales.applyLocales();
						}
					}
				}
				// Runs after either locale path, using a fresh PushNotifier on the host context.
				new PushNotifier(Objects.requireNonNull(this.host.context)).refresh();
				return ss4.a;
		}
	}
}
