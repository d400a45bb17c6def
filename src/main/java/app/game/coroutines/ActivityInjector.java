/*
 * Fills the fields of one of fifteen activity types, chosen by an index fixed at construction,
 * once the activity's context is available. onContextAvailable casts target to the class that the
 * index selects and checks that activity's own guard flag. It then sets the flag and fills fields
 * from the AppComponent reached through the activity's generatedComponent(). The two game
 * activities get the widest setup, including a StorageHelper and a SessionController built from
 * component parts. Several others only store an isTv result or only set the flag. The index and
 * the activity's runtime class must agree, or the cast throws ClassCastException.
 */
package app.game.coroutines;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.internal.Preconditions;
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
    /**
     * Picks the branch and so the class target must have: 0 is GameActivity, 5 TVGameActivity, 9
     * HomeActivity and so on. A value with no case of its own, such as 8, 15 or -1, takes the
     * default branch and is treated as a SplashActivity.
     */
    public final int caseIndex;
    /**
     * The activity whose fields are filled. It is cast to whatever class caseIndex picks, so both
     * values must be chosen together.
     */
    public final ComponentActivity target;

    /**
     * Nothing is checked here, so a mismatched pair only fails later, when the callback performs
     * the cast.
     */
    public ActivityInjector(ComponentActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = activity;
    }

    /**
     * The passed context is ignored and all work goes through target. Each branch returns as soon
     * as its work is done, so one branch runs per call. A later call on the same activity finds
     * its flag already set and changes nothing.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.caseIndex) {
            case 0:
                GameActivity gameActivity = (GameActivity) this.target;
                // The flag is raised before any field is filled, so the setup runs at most once
                // per activity even if the callback is dispatched again.
                if (!gameActivity.injected) {
                    gameActivity.injected = true;
                    // The object is cast first to GameActivityInjector and then to
                    // ActivityComponent. Its component field is the AppComponent that every later
                    // call in this branch uses.
                    AppComponent appComponent = ((ActivityComponent) (GameActivityInjector) gameActivity.generatedComponent()).component;
                    // Each field comes from its own factory call or static provider on that one
                    // component. storageInfo and savesSyncService use static helpers that take the
                    // component as an argument.
                    gameActivity.statusNotifier = appComponent.createStatusNotifier();
                    gameActivity.savesDirectories = appComponent.createSavesDirectories();
                    gameActivity.storageInfo = AppComponent.provideStorageInfo(appComponent);
                    gameActivity.directoriesStorage = appComponent.createDirectoriesStorage();
                    gameActivity.gamesDataSource = appComponent.createGamesDataSource();
                    gameActivity.installerService = appComponent.createInstallerService();
                    gameActivity.savesSyncService = AppComponent.provideSavesSyncService(appComponent);
                    SharedSettings appDirectories = appComponent.createAppDirectories();
                    AppModule application = appComponent.application;
                    // getClass() on a null application throws NullPointerException, which stops
                    // the branch before StorageHelper is built.
                    application.getClass();
                    // StorageHelper wraps the SharedSettings that createAppDirectories returned
                    // just above.
                    gameActivity.storageHelper = new StorageHelper(appDirectories);
                    Context appContext = appComponent.appModule.context;
                    // Dagger's checkNotNullFromProvides throws NullPointerException on a null
                    // module context, so SessionController never receives a null context.
                    Preconditions.checkNotNullFromProvides(appContext);
                    // The notifier and installer passed to SessionController come from fresh
                    // factory calls, not from the fields set above. Whether they are the same
                    // instances depends on AppComponent.
                    StatusNotifier statusNotifier = appComponent.createStatusNotifier();
                    InstallerService installerService = appComponent.createInstallerService();
                    application.getClass();
                    gameActivity.sessionController = new SessionController(appContext, statusNotifier, installerService);
                    // A second createAppDirectories call supplies sharedSettings. This is the one
                    // step that case 0 has and case 5 does not.
                    gameActivity.sharedSettings = appComponent.createAppDirectories();
                    return;
                }
                return;
            case 1:
                GameMenuActivity gameMenuActivity = (GameMenuActivity) this.target;
                if (!gameMenuActivity.injected) {
                    gameMenuActivity.injected = true;
                    ((GameMenuActivityInjector) gameMenuActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                GamesActivity gamesActivity = (GamesActivity) this.target;
                if (!gamesActivity.injected) {
                    // For GamesActivity, TvGamesActivity, GuideActivity and SignInActivity, the
                    // setup consists only of raising the flag.
                    gamesActivity.injected = true;
                    return;
                }
                return;
            case 3:
                TvGamesActivity tvGamesActivity = (TvGamesActivity) this.target;
                if (!tvGamesActivity.injected) {
                    tvGamesActivity.injected = true;
                    return;
                }
                return;
            case 4:
                GamePadBindingActivity gamePadBindingActivity = (GamePadBindingActivity) this.target;
                if (!gamePadBindingActivity.injected) {
                    gamePadBindingActivity.injected = true;
                    // Only inputDeviceManager is set, through the same double cast as case 0.
                    gamePadBindingActivity.inputDeviceManager = ((ActivityComponent) (GamePadBindingActivityInjector) gamePadBindingActivity.generatedComponent()).component.createInstallerService();
                    return;
                }
                return;
            case 5:
                TVGameActivity tvGameActivity = (TVGameActivity) this.target;
                if (!tvGameActivity.injected) {
                    tvGameActivity.injected = true;
                    // Repeats case 0 step for step, including both null checks, but leaves
                    // sharedSettings unassigned.
                    AppComponent appComponent2 = ((ActivityComponent) (TvGameActivityInjector) tvGameActivity.generatedComponent()).component;
                    tvGameActivity.statusNotifier = appComponent2.createStatusNotifier();
                    tvGameActivity.savesDirectories = appComponent2.createSavesDirectories();
                    tvGameActivity.storageInfo = AppComponent.provideStorageInfo(appComponent2);
                    tvGameActivity.directoriesStorage = appComponent2.createDirectoriesStorage();
                    tvGameActivity.gamesDataSource = appComponent2.createGamesDataSource();
                    tvGameActivity.installerService = appComponent2.createInstallerService();
                    tvGameActivity.savesSyncService = AppComponent.provideSavesSyncService(appComponent2);
                    SharedSettings appDirectories2 = appComponent2.createAppDirectories();
                    AppModule application2 = appComponent2.application;
                    application2.getClass();
                    tvGameActivity.storageHelper = new StorageHelper(appDirectories2);
                    Context appContext2 = appComponent2.appModule.context;
                    Preconditions.checkNotNullFromProvides(appContext2);
                    StatusNotifier statusNotifier2 = appComponent2.createStatusNotifier();
                    InstallerService installerService2 = appComponent2.createInstallerService();
                    application2.getClass();
                    tvGameActivity.sessionController = new SessionController(appContext2, statusNotifier2, installerService2);
                    return;
                }
                return;
            case 6:
                TVGamePadBindingActivity tvGamePadBindingActivity = (TVGamePadBindingActivity) this.target;
                if (!tvGamePadBindingActivity.injected) {
                    tvGamePadBindingActivity.injected = true;
                    // The same single-field setup as case 4, reached through
                    // TvGamePadBindingActivityInjector.
                    tvGamePadBindingActivity.inputDeviceManager = ((ActivityComponent) (TvGamePadBindingActivityInjector) tvGamePadBindingActivity.generatedComponent()).component.createInstallerService();
                    return;
                }
                return;
            case 7:
                GuideActivity guideActivity = (GuideActivity) this.target;
                if (!guideActivity.injected) {
                    guideActivity.injected = true;
                    return;
                }
                return;
            // Index 8 has no branch of its own, so it reaches default below.
            case 9:
                HomeActivity homeActivity = (HomeActivity) this.target;
                if (!homeActivity.injected) {
                    homeActivity.injected = true;
                    AppComponent appComponent3 = ((ActivityComponent) (HomeActivityInjector) homeActivity.generatedComponent()).component;
                    // The static isTv helper takes the component, and its result is kept in the
                    // activity's isTv field.
                    homeActivity.isTv = AppComponent.isTv(appComponent3);
                    return;
                }
                return;
            case 10:
                TvHomeActivity tvHomeActivity = (TvHomeActivity) this.target;
                if (!tvHomeActivity.injected) {
                    tvHomeActivity.injected = true;
                    AppComponent appComponent4 = ((ActivityComponent) (TvHomeActivityInjector) tvHomeActivity.generatedComponent()).component;
                    AppComponent.isTv(appComponent4);
                    return;
                }
                return;
            case 11:
                PlansActivity plansActivity = (PlansActivity) this.target;
                // PlansActivity is guarded by isSubscribed instead of injected, and the isTv
                // result is written to isInjected.
                if (!plansActivity.isSubscribed) {
                    plansActivity.isSubscribed = true;
                    AppComponent appComponent5 = ((ActivityComponent) (PlansActivityInjector) plansActivity.generatedComponent()).component;
                    plansActivity.isInjected = AppComponent.isTv(appComponent5);
                    return;
                }
                return;
            case 12:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                if (!profileActivity.injected) {
                    profileActivity.injected = true;
                    AppComponent appComponent6 = ((ActivityComponent) (ProfileActivityInjector) profileActivity.generatedComponent()).component;
                    profileActivity.isTv = AppComponent.isTv(appComponent6);
                    return;
                }
                return;
            case 13:
                SignInActivity signInActivity = (SignInActivity) this.target;
                if (!signInActivity.injected) {
                    signInActivity.injected = true;
                    return;
                }
                return;
            case 14:
                TvSignInActivity tvSignInActivity = (TvSignInActivity) this.target;
                if (!tvSignInActivity.injected) {
                    tvSignInActivity.injected = true;
                    AppComponent appComponent7 = ((ActivityComponent) (TvSignInActivityInjector) tvSignInActivity.generatedComponent()).component;
                    tvSignInActivity.isTv = AppComponent.isTv(appComponent7);
                    return;
                }
                return;
            // Every unmatched index lands here. If target is any other activity class, the cast
            // throws ClassCastException.
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    AppComponent appComponent8 = ((ActivityComponent) (SplashActivityInjector) splashActivity.generatedComponent()).component;
                    splashActivity.isTv = AppComponent.isTv(appComponent8);
                    return;
                }
                return;
        }
    }
}
