package stubs.server;

/** An error reply of the server stand-in: the envelope carries this respCode and respMsg. */
public class Failure extends RuntimeException {
    public final String code;

    public Failure(String code, String message) {
        super(message);
        this.code = code;
    }
}
