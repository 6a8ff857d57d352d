/*
 * Runnable that prints the given data to standard output and then overwrites local pData.txt with
 * a serialized null. File errors are printed rather than rethrown, so run always returns normally
 * after an I/O failure.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

final class ProfileSaveTask implements Runnable
{

    private ProfileCallback owner;
    private final boolean synced;
    private final String data;

    ProfileSaveTask(ProfileCallback profileCallback, boolean synced, String data)
    {
        this.owner = profileCallback;
        this.synced = synced;
        this.data = data;
    }

    public final void run()
    {
        // The fixed prefix is followed directly by the data string with no separator.
        System.out.println((new StringBuilder("Hearts.updateProfile(...).new ServerListener() {...}.onComplete()")).append(this.data).toString());
        try
        {
            FileHandle fileHandle = Gdx.files.local("pData.txt");
            // write(false) replaces the previous file contents instead of appending to them.
            try (OutputStream stream = fileHandle.write(false))
            {
                ObjectOutputStream out = new ObjectOutputStream(stream);
                out.writeObject(null);
                out.close();
            }
        }catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
