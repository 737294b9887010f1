package bb.common;

/** A picture of a work instruction sequence. */
public class WorkInstructionPictureVO {
}
