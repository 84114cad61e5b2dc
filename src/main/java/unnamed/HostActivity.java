package unnamed;

/**
 * An activity that hosts the app's screens: the app's ComponentActivity under another name.
 */
public class HostActivity extends ComponentActivity {
}
