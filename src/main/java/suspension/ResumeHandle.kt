package suspension

/** The handle a suspended session request resumes through. */
interface ResumeHandle
