package appset;

/** Stand-in: play-services-appset's base callback (the IAppSetIdCallback stub the result holder extends). */
public abstract class AppSetCallbackBase extends AppSetIdCallbackStub {
}
