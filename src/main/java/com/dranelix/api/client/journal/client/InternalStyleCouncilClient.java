package com.dranelix.api.client.journal.client;

/** The style council's editorial service; the journal client asks it for nothing yet. */
public interface InternalStyleCouncilClient {
}
