package app.game.coroutines;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import di.ActivityComponent;
import di.AppComponent;
import di.AppModule;
import gamemenu.GameMenuActivityInjector;
import gamepad.GamePadBindingActivityInjector;
import games.GamesActivityInjector;
import guide.GuideActivityInjector;
import home.HomeActivityInjector;
import installer.InstallerService;
import notify.StatusNotifier;
import one.store.games.ui.games.mobile.feature.game.GameActivity;
import one.store.games.ui.games.mobile.feature.gamemenu.GameMenuActivity;
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity;
import one.store.games.ui.games.mobile.feature.games.tv.TvGamesActivity;
import one.store.games.ui.games.mobile.feature.input.GamePadBindingActivity;
import one.store.games.ui.games.tv.game.TVGameActivity;
import one.store.games.ui.games.tv.input.TVGamePadBindingActivity;
import one.store.games.ui.guide.GuideActivity;
import one.store.games.ui.home.host.HomeActivity;
import one.store.games.ui.home.host.tv.TvHomeActivity;
import one.store.games.ui.plans.PlansActivity;
import one.store.games.ui.profile.ProfileActivity;
import one.store.games.ui.signIn.SignInActivity;
import one.store.games.ui.signIn.tv.TvSignInActivity;
import one.store.games.ui.splash.SplashActivity;
import plans.PlansActivityInjector;
import profile.ProfileActivityInjector;
import session.SessionController;
import settings.SharedSettings;
import signin.SignInActivityInjector;
import splash.SplashActivityInjector;
import storage.StorageHelper;
import tvgame.TvGameActivityInjector;
import tvgamepad.TvGamePadBindingActivityInjector;
import tvgames.TvGamesActivityInjector;
import tvhome.TvHomeActivityInjector;
import tvsignin.TvSignInActivityInjector;

/* Runs the one-time setup of the activity selected by caseIndex once its context is available. */
public final class ActivityInjector implements OnContextAvailableListener {
    public final int caseIndex;
    public final ComponentActivity target;

    public ActivityInjector(ComponentActivity e_, int index) {
        this.caseIndex = index;
        this.target = e_;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.caseIndex) {
            case 0:
                GameActivity activity = (GameActivity) this.target;
                if (!activity.injected) {
                    activity.injected = true;
                    AppComponent appComponent = ((ActivityComponent) (GameActivityInjector) activity.generatedComponent()).component;
                    activity.statusNotifier = appComponent.createStatusNotifier();
                    activity.savesDirectories = appComponent.createSavesDirectories();
                    activity.storageInfo = AppComponent.provideStorageInfo(appComponent);
                    activity.directoriesStorage = appComponent.createDirectoriesStorage();
                    activity.gamesDataSource = appComponent.createGamesDataSource();
                    activity.installerService = appComponent.createInstallerService();
                    activity.savesSyncService = AppComponent.provideSavesSyncService(appComponent);
                    SharedSettings appDirectories = appComponent.createAppDirectories();
                    AppModule application = appComponent.application;
                    application.getClass();
                    activity.storageHelper = new StorageHelper(appDirectories);
                    Context appContext = appComponent.appModule.context;
                    r3.a.c(appContext);
                    StatusNotifier statusNotifier = appComponent.createStatusNotifier();
                    InstallerService installerService = appComponent.createInstallerService();
                    application.getClass();
                    activity.sessionController = new SessionController(appContext, statusNotifier, installerService);
                    activity.appDirectories = appComponent.createAppDirectories();
                    return;
                }
                return;
            case 1:
                GameMenuActivity activity2 = (GameMenuActivity) this.target;
                if (!activity2.injected) {
                    activity2.injected = true;
                    ((GameMenuActivityInjector) activity2.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                GamesActivity activity3 = (GamesActivity) this.target;
                if (!activity3.injected) {
                    activity3.injected = true;
                    return;
                }
                return;
            case 3:
                TvGamesActivity activity4 = (TvGamesActivity) this.target;
                if (!activity4.injected) {
                    activity4.injected = true;
                    return;
                }
                return;
            case 4:
                GamePadBindingActivity activity5 = (GamePadBindingActivity) this.target;
                if (!activity5.injected) {
                    activity5.injected = true;
                    activity5.inputDeviceManager = ((ActivityComponent) (GamePadBindingActivityInjector) activity5.generatedComponent()).component.createInstallerService();
                    return;
                }
                return;
            case 5:
                TVGameActivity activity6 = (TVGameActivity) this.target;
                if (!activity6.injected) {
                    activity6.injected = true;
                    AppComponent appComponent2 = ((ActivityComponent) (TvGameActivityInjector) activity6.generatedComponent()).component;
                    activity6.statusNotifier = appComponent2.createStatusNotifier();
                    activity6.savesDirectories = appComponent2.createSavesDirectories();
                    activity6.storageInfo = AppComponent.provideStorageInfo(appComponent2);
                    activity6.directoriesStorage = appComponent2.createDirectoriesStorage();
                    activity6.gamesDataSource = appComponent2.createGamesDataSource();
                    activity6.installerService = appComponent2.createInstallerService();
                    activity6.savesSyncService = AppComponent.provideSavesSyncService(appComponent2);
                    SharedSettings appDirectories2 = appComponent2.createAppDirectories();
                    AppModule application2 = appComponent2.application;
                    application2.getClass();
                    activity6.storageHelper = new StorageHelper(appDirectories2);
                    Context appContext2 = appComponent2.appModule.context;
                    r3.a.c(appContext2);
                    StatusNotifier statusNotifier2 = appComponent2.createStatusNotifier();
                    InstallerService installerService2 = appComponent2.createInstallerService();
                    application2.getClass();
                    activity6.sessionController = new SessionController(appContext2, statusNotifier2, installerService2);
                    return;
                }
                return;
            case 6:
                TVGamePadBindingActivity activity7 = (TVGamePadBindingActivity) this.target;
                if (!activity7.injected) {
                    activity7.injected = true;
                    activity7.inputDeviceManager = ((ActivityComponent) (TvGamePadBindingActivityInjector) activity7.generatedComponent()).component.createInstallerService();
                    return;
                }
                return;
            case 7:
                GuideActivity activity8 = (GuideActivity) this.target;
                if (!activity8.injected) {
                    activity8.injected = true;
                    return;
                }
                return;
            case 9:
                HomeActivity activity10 = (HomeActivity) this.target;
                if (!activity10.injected) {
                    activity10.injected = true;
                    AppComponent appComponent3 = ((ActivityComponent) (HomeActivityInjector) activity10.generatedComponent()).component;
                    activity10.restored = AppComponent.isTv(appComponent3);
                    return;
                }
                return;
            case 10:
                TvHomeActivity activity11 = (TvHomeActivity) this.target;
                if (!activity11.injected) {
                    activity11.injected = true;
                    AppComponent appComponent4 = ((ActivityComponent) (TvHomeActivityInjector) activity11.generatedComponent()).component;
                    AppComponent.isTv(appComponent4);
                    return;
                }
                return;
            case 11:
                PlansActivity activity12 = (PlansActivity) this.target;
                if (!activity12.isSubscribed) {
                    activity12.isSubscribed = true;
                    AppComponent appComponent5 = ((ActivityComponent) (PlansActivityInjector) activity12.generatedComponent()).component;
                    activity12.isInjected = AppComponent.isTv(appComponent5);
                    return;
                }
                return;
            case 12:
                ProfileActivity activity13 = (ProfileActivity) this.target;
                if (!activity13.injected) {
                    activity13.injected = true;
                    AppComponent appComponent6 = ((ActivityComponent) (ProfileActivityInjector) activity13.generatedComponent()).component;
                    activity13.focusOnStart = AppComponent.isTv(appComponent6);
                    return;
                }
                return;
            case 13:
                SignInActivity activity14 = (SignInActivity) this.target;
                if (!activity14.injected) {
                    activity14.injected = true;
                    return;
                }
                return;
            case 14:
                TvSignInActivity activity15 = (TvSignInActivity) this.target;
                if (!activity15.injected) {
                    activity15.injected = true;
                    AppComponent appComponent7 = ((ActivityComponent) (TvSignInActivityInjector) activity15.generatedComponent()).component;
                    activity15.focusOnStart = AppComponent.isTv(appComponent7);
                    return;
                }
                return;
            default:
                SplashActivity activity16 = (SplashActivity) this.target;
                if (!activity16.injected) {
                    activity16.injected = true;
                    AppComponent appComponent8 = ((ActivityComponent) (SplashActivityInjector) activity16.generatedComponent()).component;
                    activity16.splashShown = AppComponent.isTv(appComponent8);
                    return;
                }
                return;
        }
    }
}
