package unnamed;

/**
 * The app's activity: its ComponentActivity under another name.
 */
public class AppActivity extends ComponentActivity {
}
