package stubs.server;

/**
 * One endpoint of the server stand-in. It returns the reply's data (any object, written by Gson;
 * null for none) or throws Failure for an error reply.
 */
public interface Handler {
    Object handle(Call call) throws Exception;
}
