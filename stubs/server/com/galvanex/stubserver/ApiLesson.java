package com.galvanex.stubserver;

/** Learning a lesson, rare words, difficult sentences, audio uploads and scoring. */
class ApiLesson {
    private final StubServer server;

    ApiLesson(StubServer server) {
        this.server = server;
    }
}
