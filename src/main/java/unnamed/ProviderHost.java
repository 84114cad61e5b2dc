package unnamed;

/**
 * The menu item that an ActionProviderWrapper serves; it hands the provider its submenus.
 */
public class ProviderHost extends MenuWrapperBase {
}
