/*
 * Mutable holder pairing a username with its password; both start null.
 */
package unnamed;

public final class AccountCredentials {
    public String username;
    public String password;
}
