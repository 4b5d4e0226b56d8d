package messaging;

/** Stand-in: the cloud messaging client whose registration-token task the code reads. */
public class MessagingClient {}
