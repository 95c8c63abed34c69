/*
 * A plain stand-in for the applet host (a browser's Java plug-in or appletviewer), which JDK 17
 * no longer has. It does the host's part and no more: it creates the applet, gives it a stub
 * whose code base is the folder the applet class came from, calls init(), shows it and calls
 * start(). Run after the build: java -cp target/classes stubs/AppletViewer.java [AppletClass]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletViewer {
    public static void main(String[] args) throws Exception {
        Class<?> c = Class.forName(args.length > 0 ? args[0] : "Recursion");
        URL base = c.getProtectionDomain().getCodeSource().getLocation();
        Applet applet = (Applet)c.getDeclaredConstructor().newInstance();

        // One object serves as both stub and context. The context's other members do nothing.
        Object host = Proxy.newProxyInstance(AppletViewer.class.getClassLoader(),
            new Class<?>[] {AppletStub.class, AppletContext.class}, (proxy, m, a) -> {
                switch (m.getName()) {
                case "getCodeBase": case "getDocumentBase": return base;
                case "getAppletContext": return proxy;
                case "getAudioClip": return Applet.newAudioClip((URL)a[0]);
                case "isActive": return true;
                default: return null;
                }
            });
        applet.setStub((AppletStub)host);

        SwingUtilities.invokeAndWait(() -> {
            applet.init();
            JFrame f = new JFrame(c.getName());
            f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            f.add(applet);
            f.setSize(700, 500);
            f.setVisible(true);
            applet.start();
        });
    }
}
