package coroutines

import kotlinx.coroutines.Job

// Forwards the name the code uses to kotlinx.coroutines.Job: every call goes on to the wrapped job.
class JobHandle(job: Job) : Job by job
