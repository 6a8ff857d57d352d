/*
 * Response callback that chains a login onto a successful server reply. On success it overwrites
 * the local file pData.txt with a serialized null object, then calls game.login with the stored
 * user data and passes the original callback on. Errors from the server, and any exception thrown
 * while writing or logging in, are forwarded to that callback if one was given.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ObjectOutputStream;
import java.io.OutputStream;

final class LoginSaveCallback
    implements ServerHelper.ResponseCallback
{

    private GameContext game;
    private final ServerHelper.ResponseCallback callback;
    private final String userName;
    private final String secret;
    private final String countryCode;
    private final String locale;
    private final String referrer;
    private final boolean autoLogin;

    LoginSaveCallback(GameContext game, ServerHelper.ResponseCallback callback, String userName, String countryCode, String locale, String referrer, String secret, boolean autoLogin)
    {
        this.game = game;
        this.callback = callback;
        this.userName = userName;
        this.secret = secret;
        this.countryCode = countryCode;
        this.locale = locale;
        this.referrer = referrer;
        this.autoLogin = autoLogin;
    }

    public final void onError(String errorMessage)
    {
        if (this.callback != null)
        {
            this.callback.onError(errorMessage);
        }
    }

    public final void onSuccess(String response)
    {
        try
        {
            FileHandle fileHandle = Gdx.files.local("pData.txt");
            // write(false) truncates the file rather than appending, so whatever was saved before
            // is replaced.
            try (OutputStream stream = fileHandle.write(false))
            {
                ObjectOutputStream out = new ObjectOutputStream(stream);
                // The file ends up holding only the object-stream header and a null reference.
                out.writeObject(null);
                out.close();
            }
            // Login runs only after the file is written; an exception during the write skips the
            // login entirely.
            game.login(this.userName, this.countryCode, this.locale, this.referrer, this.secret, this.autoLogin, this.callback);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // getMessage() can be null, and that null is passed on to onError unchanged.
            if (this.callback != null) this.callback.onError(e.getMessage());
        }
    }
}
