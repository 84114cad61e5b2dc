package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * The app's ComponentActivity: androidx's, with its lifecycle callbacks open to the code.
 */
public class ComponentActivity extends androidx.activity.ComponentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Runs the activity's own back handling, as the pending back press in SafeExecPendingRunnable asks. */
    public static void callOnBackPressed(ComponentActivity activity) {
        activity.onBackPressed();
    }
}
