package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the server list (GameLauncher.serverListData) into one LoginSession per server. The list
 * is XML: a root element whose id attribute is the list's id, holding one {@code <server>}
 * element per server. Each attribute of a server sets the LoginSession field of the same name,
 * for example:
 *
 * <pre>
 * &lt;servers id="1"&gt;
 *   &lt;server name="Local" type="RushRO2" serverKind="3" regions="US,GB" address="127.0.0.1"
 *           host="127.0.0.1" loginPort="7000" hasHost="true" majorVersion="1"
 *           versionCode="1"/&gt;
 * &lt;/servers&gt;
 * </pre>
 *
 * type is a ServerType name, regions a comma-separated list of ClientRegion names, booleans are
 * "true" or "false". name and serverName set each other, as do userName and username.
 */
public final class ConnectionXmlParser {

    /** The list's id, from the root element. */
    public int id;
    /** The servers, in list order. */
    public ArrayList<LoginSession> sessions = new ArrayList<>();

    /** Parses the list; an empty or unreadable list gives no servers. */
    public ConnectionXmlParser(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(data)).getDocumentElement();
        } catch (Exception e) {
            ErrorLogger.log("Unreadable server list: " + e.getMessage());
            return;
        }
        try {
            id = root.hasAttribute("id") ? Integer.decode(root.getAttribute("id").trim()) : 0;
        } catch (NumberFormatException e) {
            ErrorLogger.log("Server list: bad id \"" + root.getAttribute("id") + "\"");
        }
        NodeList servers = root.getElementsByTagName("server");
        for (int i = 0; i < servers.getLength(); i++) {
            sessions.add(read((Element) servers.item(i)));
        }
    }

    private static LoginSession read(Element server) {
        LoginSession session = new LoginSession();
        NamedNodeMap attributes = server.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            set(session, attribute.getNodeName(), attribute.getNodeValue().trim());
        }
        if (session.serverName == null) {
            session.serverName = session.name;
        } else if (session.name == null) {
            session.name = session.serverName;
        }
        if (session.username == null) {
            session.username = session.userName;
        } else if (session.userName == null) {
            session.userName = session.username;
        }
        return session;
    }

    /** Sets the session's field of this name from the attribute's text. */
    private static void set(LoginSession session, String name, String value) {
        Field field;
        try {
            field = LoginSession.class.getField(name);
        } catch (NoSuchFieldException e) {
            ErrorLogger.log("Server list: unknown attribute " + name);
            return;
        }
        if (Modifier.isFinal(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
            return;
        }
        Class<?> type = field.getType();
        try {
            if (type == String.class) {
                field.set(session, value);
            } else if (type == int.class) {
                field.setInt(session, Integer.decode(value));
            } else if (type == byte.class) {
                field.setByte(session, (byte) (int) Integer.decode(value));
            } else if (type == short.class) {
                field.setShort(session, (short) (int) Integer.decode(value));
            } else if (type == long.class) {
                field.setLong(session, Long.decode(value));
            } else if (type == boolean.class) {
                field.setBoolean(session, Boolean.parseBoolean(value));
            } else if (type == ServerType.class) {
                field.set(session, ServerType.fromName(value));
            } else if (type == ClientRegion[].class) {
                ArrayList<ClientRegion> regions = new ArrayList<>();
                for (String code : value.split(",")) {
                    if (!code.trim().isEmpty()) {
                        regions.add(ClientRegion.valueOf(code.trim().toUpperCase(Locale.ROOT)));
                    }
                }
                field.set(session, regions.toArray(new ClientRegion[0]));
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            ErrorLogger.log("Server list: bad " + name + " \"" + value + "\"");
        }
    }
}
