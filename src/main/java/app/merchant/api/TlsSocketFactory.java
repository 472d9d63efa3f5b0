/*
 * Wraps another SSL socket factory so that every socket it creates is limited to TLSv1.2. Each
 * createSocket overload forwards its arguments unchanged to the delegate and passes the result
 * through enableTls. The cipher-suite queries are answered by the delegate directly.
 */
package app.merchant.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Delegates socket creation and restricts every created SSL socket to TLSv1.2.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Handed to setEnabledProtocols as the full list, so any protocol not named here is switched
     * off. Under the SSLSocket contract, an entry the platform doesn't support makes that call
     * throw IllegalArgumentException.
     */
    public static final String[] protocols;

    static {
        protocols = new String[]{"TLSv1.2"};
    }

    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Non-SSL sockets come back untouched, and the same socket object is returned in both cases.
     */
    public final Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps the already connected socket s, so the protocol limit applies to
        // the TLS layer put on top of it.
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        return enableTls(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        return enableTls(socket);
    }
}
