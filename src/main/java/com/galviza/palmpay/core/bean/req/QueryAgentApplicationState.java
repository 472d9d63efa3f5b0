package com.galviza.palmpay.core.bean.req;

/**
 * Body of the partner application state query; the server reads the user from the session, so it
 * carries no field.
 */
public class QueryAgentApplicationState {
}
