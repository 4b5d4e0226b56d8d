/*
 * Validates the player licence for offline downloads without a player instance. The constructor
 * reads the licence key from the app and builds a DefaultLicensingService with its own scope and a
 * main-looper event emitter. It subscribes LicenseErrorHandler and LicenseValidatedHandler to
 * error and licence-validated events, launches validation and records the current grant in
 * DownloadManagerRegistry.offlineLicenseValidated. isLicenseGranted reads the service state.
 * LicenseErrorHandler uses channelId, notificationId, context and downloadService to react to a
 * denied licence.
 */
package com.bitmovin.player.core.offline4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.offline.DownloadService;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.deficiency.DefaultDeficiencyService;
import com.bitmovin.player.core.download.LicenseProvider;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.factory.PlayerFactoryKt;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.bitmovin.player.core.licensing.ConsentState;
import com.bitmovin.player.core.licensing.DefaultLicensingService;
import com.bitmovin.player.core.playback.ConfigFetcher;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlayerSetupImpl;

import ads.CoroutineUtils;
import app.bridge2.InteropUtils;
import offline.drm.LicenseValidatedHandler;
import runtime.ClassReferences;

public final class OfflineLicenseManager implements LicenseProvider {
   /**
    * May be null; then no licence-error notification is shown.
    */
   public final String channelId;
   /**
    * Fixed id, so each licence-error notification replaces the previous one.
    */
   public final int notificationId;
   public final DownloadService downloadService;
   public final Context context;
   public final DefaultLicensingService licenseValidator;
   public final DefaultEventEmitter eventDispatcher;

   public OfflineLicenseManager(Context context, DownloadService downloadService, String channelId) {
      InteropUtils.checkParameterNotNull(context, "context");
      InteropUtils.checkParameterNotNull(downloadService, "downloadService");
      this.downloadService = downloadService;
      this.channelId = channelId;
      this.notificationId = 795081;
      // Keeps the application context rather than the passed-in component.
      this.context = context.getApplicationContext();
      Looper mainLooper = this.context.getMainLooper();
      Handler handler = new Handler(mainLooper);
      this.eventDispatcher = new DefaultEventEmitter(handler);
      DefaultDeficiencyService deficiencyService = new DefaultDeficiencyService(this.context, this.eventDispatcher);
      PlayerConfig config = new PlayerConfig(null, null, 2047);
      PlayerSetupImpl playerSetup = new PlayerSetupImpl(this.context, config);
      String licenseKey = PlayerFactoryKt.readLicenseKey(this.context);
      if (licenseKey != null) {
         LicenseKeyHolder licenseKeyHolder = new LicenseKeyHolder(licenseKey);
         ScopeProviderImpl scopeProvider = new ScopeProviderImpl();
         ConfigFetcher configFetcher = new ConfigFetcher(scopeProvider);
         this.licenseValidator = new DefaultLicensingService(scopeProvider, this.eventDispatcher, licenseKeyHolder, playerSetup, deficiencyService, configFetcher);
         LicenseErrorHandler errorHandler = new LicenseErrorHandler(this);
         // Both handlers are subscribed before validation is launched, so any events it emits
         // already have a receiver.
         this.eventDispatcher.subscribeClass(InternalEventEmitter.shortClass(ClassReferences.forClass(PlayerEvent.Error.class)), errorHandler);
         LicenseValidatedHandler validatedHandler = new LicenseValidatedHandler(this);
         this.eventDispatcher.subscribeClass(InternalEventEmitter.shortClass(ClassReferences.forClass(PlayerEvent.LicenseValidated.class)), validatedHandler);
         CoroutineUtils.launch(this.licenseValidator.scope, new DefaultLicensingService.ValidateLicenseCoroutine(this.licenseValidator, null));
         // Read right after launching the validation coroutine, which may not have finished yet; a
         // later failure clears the flag through LicenseErrorHandler.
         DownloadManagerRegistry.offlineLicenseValidated = this.isLicenseGranted();
      } else {
         // Without a stored key no validation is possible, so construction fails.
         throw new LicenseKeyMissingException();
      }
   }

   @Override
   public final boolean isLicenseGranted() {
      // True only for the Granted state; any pending or other state counts as not granted.
      return this.licenseValidator.state == ConsentState.Granted;
   }
}
