package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.roworkshop.andro.rushro2.R;

/**
 * The client-folder screen (select_client_dir): the player names the folder that holds the server
 * list and one client folder per server. Its OK button reads the list from there and shows it on
 * the login-server screen (GameLauncher.reloadServers); a folder without the list shows the
 * reader's error and the screen stays.
 */
public final class ClientDirClickListener implements View.OnClickListener {
    /** The server list's file in the chosen folder, read by ConnectionXmlParser. */
    public static final String SERVER_LIST = "servers.xml";

    public final EditText pathField;

    /** Binds the inflated screen: the field starts at AppFlags.baseDir. */
    public ClientDirClickListener(View screen) {
        pathField = screen.findViewById(R.id.clientDirPath);
        pathField.setText(AppFlags.baseDir);
        screen.findViewById(R.id.clientDirOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String dir = pathField.getText().toString().trim();
        // Until a server is chosen the client folder is the chosen folder itself.
        AppFlags.baseDir = dir;
        AppFlags.gameDir = dir;
        byte[] list;
        try {
            list = AppFlags.assetRoot.read(SERVER_LIST);
        } catch (ResourceException e) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(e.getMessage())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }
        GameLauncher.instance.serverListData = list;
        GameLauncher.instance.reloadServers(false);
    }
}
