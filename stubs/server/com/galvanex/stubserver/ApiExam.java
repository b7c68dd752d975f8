package com.galvanex.stubserver;

/** Tests and exams. */
class ApiExam {
    private final StubServer server;

    ApiExam(StubServer server) {
        this.server = server;
    }
}
