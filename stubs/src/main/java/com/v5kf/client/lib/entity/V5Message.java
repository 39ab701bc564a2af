// Stand-in for the V5KF customer-service SDK (chat service, not rebuilt): a chat message.
package com.v5kf.client.lib.entity;

public class V5Message {
}
